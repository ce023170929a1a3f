/*
 * Navigation sections whose toString gives lowercase keys; COMPS maps to compositions rather than
 * its name.
 */
package app.settings

enum class NavSection {
    HOME,
    COMPS,
    TFT_WIKI,
    PLAYERS;

    override fun toString(): String {
        return when (this) {
            HOME -> "home"
            COMPS -> "compositions"
            TFT_WIKI -> "tft_wiki"
            PLAYERS -> "players"
        }
    }

    companion object
}
