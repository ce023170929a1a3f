/*
 * Applies a chosen language by writing it into the Content view state, then launches a coroutine
 * that sends the Dismiss event.
 */
package app.settings.actions

import androidx.lifecycle.viewModelScope
import app.settings.Language
import com.solvirex.tacter.tft.sections.settings.SettingsViewModel
import kotlinx.coroutines.launch

class LanguageApplyAction(
    private val viewModel: SettingsViewModel,
    private val locale: Language,
) : () -> Unit {

    override fun invoke() {
        // Outside the Content state a tap does nothing: the state is not changed and no event is
        // sent.
        val contentState = viewModel.state as? SettingsViewModel.ViewState.Content ?: return
        viewModel.updateState(LocaleViewStateUpdater(contentState, locale))
        viewModel.viewModelScope.launch {
            LanguageChangeCoroutine(viewModel)
        }
    }
}
