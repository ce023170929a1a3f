/*
 * Builds the next settings view state by copying a captured Content state with the chosen
 * language.
 */
package app.settings.actions

import app.settings.Language
import com.solvirex.tacter.tft.sections.settings.SettingsViewModel

class LocaleViewStateUpdater(
    private val viewState: SettingsViewModel.ViewState.Content,
    private val locale: Language,
) : (SettingsViewModel.ViewState) -> SettingsViewModel.ViewState {

    /**
     * The argument is not read; the result always comes from the Content state given at
     * construction.
     */
    override fun invoke(updateViewState: SettingsViewModel.ViewState): SettingsViewModel.ViewState {
        return viewState.copy(language = locale)
    }
}
