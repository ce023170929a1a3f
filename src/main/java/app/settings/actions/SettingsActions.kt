/*
 * Callbacks the settings screen sends outward for back navigation, legal links, purchase triggers
 * and chosen option rows.
 */
package app.settings.actions

import app.paywall.events.PurchaseTrigger
import com.solvirex.tacter.tft.sections.settings.SettingsRow.ItemRow
import com.solvirex.tacter.tft.sections.settings.SettingsRow.LegalRow.LegalLink

interface SettingsActions {
    fun onBackClick()
    fun onItemClick(legalLink: LegalLink)
    fun onSettingEvent(trigger: PurchaseTrigger)
    fun onOptionSelected(itemRow: ItemRow)
}
