/*
 * Passes a chosen legal link unchanged to onSelect, as a function object that remember can keep.
 */
package app.settings.actions

import com.solvirex.tacter.tft.sections.settings.SettingsRow

class SettingsSelectionHandler(
    private val onSelect: (SettingsRow.LegalRow.LegalLink) -> Unit
) : (SettingsRow.LegalRow.LegalLink) -> Unit {
    override fun invoke(link: SettingsRow.LegalRow.LegalLink) {
        onSelect(link)
    }
}
