/*
 * Wraps a settings row and its callback into a no-argument click action.
 */
package app.settings.actions

import com.solvirex.tacter.tft.sections.settings.SettingsRow

class SettingsButtonClickAction(
    private val block: (SettingsRow) -> Unit,
    private val item: SettingsRow
) : () -> Unit {
    override fun invoke() {
        block(item)
    }
}
