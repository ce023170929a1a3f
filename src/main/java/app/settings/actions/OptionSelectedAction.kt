/*
 * Handles a section pick: it hides the dialog first, then has the view model open the chosen
 * section.
 */
package app.settings.actions

import androidx.compose.runtime.MutableState
import app.settings.NavSection
import com.solvirex.tacter.tft.sections.settings.SettingsViewModel

class OptionSelectedAction(
    private val dialogVisible: MutableState<Boolean>,
    private val viewModel: SettingsViewModel,
) : (NavSection) -> Unit {

    override fun invoke(section: NavSection) {
        dialogVisible.value = false
        viewModel.openSection(section)
    }
}
