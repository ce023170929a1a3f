/*
 * Asks the settings view model to send its Dismiss event.
 */
package app.settings.actions

import com.solvirex.tacter.tft.sections.settings.SettingsViewModel

suspend fun LanguageChangeCoroutine(viewModel: SettingsViewModel) {
    viewModel.sendEvent(SettingsViewModel.Event.Dismiss)
}
