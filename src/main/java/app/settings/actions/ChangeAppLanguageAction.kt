/*
 * Receives an id string, launches settingsLogOutCoroutine with it in the view model's scope, and
 * hides the dialog.
 */
package app.settings.actions

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.solvirex.tacter.tft.sections.settings.SettingsViewModel
import kotlinx.coroutines.launch

class ChangeAppLanguageAction(
    private val viewModel: SettingsViewModel,
    private val dialogVisible: MutableState<Boolean>,
) : (String) -> Unit {

    override fun invoke(applicationId: String) {
        viewModel.viewModelScope.launch {
            settingsLogOutCoroutine(viewModel, applicationId)
        }
        // This runs as soon as launch returns, so the dialog closes without waiting for the
        // coroutine.
        dialogVisible.value = false
    }
}
