/*
 * Binds one settings row to a row callback, giving a no-argument handler that reports that row
 * when called.
 */
package app.settings.actions

import com.solvirex.tacter.tft.sections.settings.SettingsRow

class SettingsActionThunk(
    private val onItemClick: (SettingsRow) -> Unit,
    private val item: SettingsRow,
) : () -> Unit {

    override fun invoke() {
        onItemClick(item)
    }
}
