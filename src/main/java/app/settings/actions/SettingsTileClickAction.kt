/*
 * Binds one language to its click callback as a no-argument action.
 */
package app.settings.actions

import app.settings.Language

class SettingsTileClickAction(
    private val onClick: (Language) -> Unit,
    private val tile: Language
) : () -> Unit {
    override fun invoke() {
        onClick(tile)
    }
}
