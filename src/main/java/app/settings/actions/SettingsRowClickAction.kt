/*
 * Captures a settings row and its callback as a no-argument click action.
 */
package app.settings.actions

import com.solvirex.tacter.tft.sections.settings.SettingsRow

class SettingsRowClickAction(
    private val onClick: (SettingsRow) -> Unit,
    private val item: SettingsRow
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
