/*
 * Handles a menu selection by toggling the activity's expanded state and then branching on the
 * entry's type. Settings and profile entries start their own activities, the more-games entry
 * opens a custom tab whose URL fragment carries the client info fields, and the Axie entry opens a
 * link through ACTION_VIEW. The LoL entry saves that game as selected, starts the LoL activity and
 * finishes this one. Every other entry is written into the shared optionState, which
 * SectionsOptionContent reads to pick what to render.
 */
package com.solvirex.tacter.tft.sections

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import browser.launchCustomTab
import com.solvirex.tacter.tft.lol.LoLSectionsActivity
import com.solvirex.tacter.tft.sections.profile.ProfileActivity
import com.solvirex.tacter.tft.sections.settings.SettingsActivity
import app.drawer.GameMenuEntry

class OptionSelectHandler(
    private val activity: SectionsComposeActivity,
    private val optionState: MutableState<GameMenuEntry?>
) : (GameMenuEntry) -> Unit {
    override fun invoke(option: GameMenuEntry) {
        // This runs before the branch, so the menu toggles even for entries that leave this
        // screen.
        activity.toggleExpanded()
        when(option){
            is GameMenuEntry.MenuEntry.SettingsEntry -> activity.startActivity(
                Intent(activity, SettingsActivity::class.java)
            )
            is GameMenuEntry.MenuEntry.ProfileEntry -> activity.startActivity(
                Intent(activity, ProfileActivity::class.java)
            )
            is GameMenuEntry.GameEntry.MoreGamesEntry -> {
                val userData = activity.clientInfoData.createClientInfo()
                launchCustomTab(
                    activity,
                    "https://survey.example/to/form" +
                            "#platform=${userData.platform}&os=${userData.os}&app_version=${userData.appVersion}&language=${userData.language}" +
                            "&country=${userData.country}&device_id=${userData.deviceId}&is_paid=${userData.isPaid}"
                )
            }
            is GameMenuEntry.GameEntry.AxieEntry -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://links.example/game")
                activity.startActivity(intent)
            }
            is GameMenuEntry.GameEntry.LolEntry -> {
                activity.contentBinding.saveSelectedGame(GameMenuEntry.GameEntry.LolEntry)
                activity.startActivity(
                    Intent(activity, LoLSectionsActivity::class.java)
                )
                // Finishing removes this activity from the back stack, so pressing back from LoL
                // does not return here.
                activity.finish()
            }
            else -> optionState.value = option
        }
    }
}
