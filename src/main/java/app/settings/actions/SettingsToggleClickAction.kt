/*
 * Captures a settings row and its callback as a no-argument action for the about row.
 */
package app.settings.actions

import com.solvirex.tacter.tft.sections.settings.SettingsRow

class SettingsToggleClickAction(
    private val onClick: (SettingsRow) -> Unit,
    private val item: SettingsRow
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
