/*
 * Defines the closed set of drawer entries, each pairing a string resource label with a drawable
 * icon. Game entries and menu entries are separate sealed branches, so code can accept just one
 * kind. The game-row and tab renderers each take only their own kind.
 */
package app.drawer

import com.solvirex.tacter.tft.R

sealed class GameMenuEntry(val labelRes: Int, val iconRes: Int) {

    sealed class GameEntry(labelRes: Int, iconRes: Int) : GameMenuEntry(labelRes, iconRes) {
        object LolEntry : GameEntry(R.string.GameShortName_LOL, R.drawable.ic_iconlol)
        object TftEntry : GameEntry(R.string.GameShortName_TFT, R.drawable.ic_icontft)
        object AxieEntry : GameEntry(R.string.GameShortName_Axie, R.drawable.ic_axie)
        object MoreGamesEntry : GameEntry(R.string.TacterMenu_MoreGames, R.drawable.ic_add_gray)
    }

    sealed class MenuEntry(labelRes: Int, iconRes: Int) : GameMenuEntry(labelRes, iconRes) {
        object SettingsEntry : MenuEntry(R.string.TacterMenu_Settings, R.drawable.ic_settings)
        object ProfileEntry : MenuEntry(R.string.TacterMenu_Profile, R.drawable.ic_profile)
    }
}
