/*
 * Handles a champion click in three steps. It applies a ChampionSlotUpdate to the view model's
 * state when content is shown, notifies the selection change and then hides the keyboard.
 */
package app.composition.builder

import app.tft.comp.Champion
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderActivity
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel

internal class ChampionClickHandler(private val activity: CompositionBuilderActivity) : (Champion) -> Unit {
    override fun invoke(champion: Champion) {
        val viewModel = activity.viewModel
        val state = viewModel.state
        if (state is CompositionBuilderViewModel.ViewState.Content) {
            viewModel.updateViewState(ChampionSlotUpdate(state, champion, viewModel))
        }
        // Runs even when the state is not Content, unlike in the item click handler.
        viewModel.onSelectionUpdated()
        activity.hideKeyboard()
    }
}
