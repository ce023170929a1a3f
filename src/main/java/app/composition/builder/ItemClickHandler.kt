/*
 * Handles an item click by applying ItemViewStateUpdater to the current content state and
 * signalling the selection change. The keyboard is hidden in every case.
 */
package app.composition.builder

import app.tft.comp.Item
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderActivity
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel

internal class ItemClickHandler(private val activity: CompositionBuilderActivity) : (Item) -> Unit {
    override fun invoke(item: Item) {
        val viewModel = activity.viewModel
        val state = viewModel.state
        if (state is CompositionBuilderViewModel.ViewState.Content) {
            viewModel.updateViewState(ItemViewStateUpdater(state, item))
            // Called only for Content state, unlike in the champion click handler.
            viewModel.onSelectionUpdated()
        }
        activity.hideKeyboard()
    }
}
