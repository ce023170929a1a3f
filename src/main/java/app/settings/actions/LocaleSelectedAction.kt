/*
 * Handles a language pick by closing the sheet first and then asking the view model to change the
 * language.
 */
package app.settings.actions

import androidx.compose.runtime.MutableState
import app.settings.Language
import com.solvirex.tacter.tft.sections.settings.SettingsViewModel

class LocaleSelectedAction(
    private val sheetVisible: MutableState<Boolean>,
    private val viewModel: SettingsViewModel,
) : (Language) -> Unit {

    override fun invoke(locale: Language) {
        sheetVisible.value = false
        viewModel.changeLanguage(locale)
    }
}
