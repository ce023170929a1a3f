/*
 * Routes a tapped settings row to its effect. Some rows set Compose MutableState flags that the
 * caller owns and reads to show dialogs, one toggles keep-screen-on in the view model, and others
 * go to SettingsActions. The flags are only ever set to true here, so hiding a dialog is up to
 * whoever reads them.
 */
package app.settings.actions

import androidx.compose.runtime.MutableState
import app.paywall.events.PurchaseTrigger
import com.solvirex.tacter.tft.sections.settings.SettingsRow
import com.solvirex.tacter.tft.sections.settings.SettingsRow.AboutRow
import com.solvirex.tacter.tft.sections.settings.SettingsRow.SettingsGroup.Divider
import com.solvirex.tacter.tft.sections.settings.SettingsRow.SettingsGroup.Header
import com.solvirex.tacter.tft.sections.settings.SettingsRow.SettingsGroup.Spacer
import com.solvirex.tacter.tft.sections.settings.SettingsRow.HelpRow
import com.solvirex.tacter.tft.sections.settings.SettingsRow.ItemRow
import com.solvirex.tacter.tft.sections.settings.SettingsRow.LegalRow
import com.solvirex.tacter.tft.sections.settings.SettingsRow.LicenseRow
import com.solvirex.tacter.tft.sections.settings.SettingsViewModel

internal class SettingsEventHandler(
    val dialogVisibleState: MutableState<Boolean>,
    val feedbackVisibleState: MutableState<Boolean>,
    val viewModel: SettingsViewModel,
    val resetVisibleState: MutableState<Boolean>,
    val actions: SettingsActions,
) : (SettingsRow) -> Unit {
    override fun invoke(settingsRowEvent: SettingsRow) {
        // Header, Spacer and AboutRow each set their own flag, and setting a flag that is already
        // true changes nothing. LicenseRow, LegalRow and any other row do nothing here; legal
        // links reach SettingsActions through SettingsItemClickHandler.
        when (settingsRowEvent) {
            is Header -> dialogVisibleState.value = true
            is Spacer -> feedbackVisibleState.value = true
            is Divider -> viewModel.toggleKeepScreenOn()
            is AboutRow -> resetVisibleState.value = true
            is ItemRow -> actions.onOptionSelected(settingsRowEvent)
            is HelpRow -> actions.onSettingEvent(PurchaseTrigger.ProSectionTrigger)
            is LicenseRow -> {}
            is LegalRow -> {}
            else -> {}
        }
    }
}
