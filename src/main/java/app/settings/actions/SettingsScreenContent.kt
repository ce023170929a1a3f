/*
 * Draws the settings top bar with the localized section title, a back arrow from
 * SettingsTopBarContent and a pro badge. Tapping the badge sends a paywall purchase trigger
 * through SettingsDefaultAction.
 */
package app.settings.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.champion.view.TacterProTopBar
import app.settings.SubscriptionStatus
import com.solvirex.tacter.tft.R

internal class SettingsScreenContent(
    val state: State<SubscriptionStatus>,
    val actions: SettingsActions,
) {
    @Composable
    operator fun invoke() {
        // Reading state.value during composition makes the bar recompose when the subscription
        // status changes.
        TacterProTopBar(
            title = stringResource(id = R.string.SettingsSectionTitle),
            navigationIcon = { SettingsTopBarContent(actions)() },
            isTacterPro = state.value.isActive,
            tacterProClick =           SettingsDefaultAction(
                actions
            )
        )
    }
}
