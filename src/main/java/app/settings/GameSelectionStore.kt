/*
 * Persists the chosen game under selected_game as league or tft, written asynchronously via
 * apply(); any other GameEntry subtype throws IllegalStateException before anything is written.
 */
package app.settings

import app.drawer.GameMenuEntry

class GameSelectionStore(val preferencesManager: AppPreferences) {
    fun saveSelectedGame(game: GameMenuEntry.GameEntry) {
        val editor = preferencesManager.prefs.edit()
        val tacterGame = when (game) {
            is GameMenuEntry.GameEntry.LolEntry -> "league"
            is GameMenuEntry.GameEntry.TftEntry -> "tft"
            else -> throw IllegalStateException("TacterGame not valid")
        }
        editor.putString("selected_game", tacterGame).apply()
    }
}
