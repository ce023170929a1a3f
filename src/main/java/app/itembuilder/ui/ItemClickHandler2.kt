/*
 * Toggles selection when a combined item is tapped: tapping the item that is already selected
 * clears every selection, and tapping any other item makes it the only selected one.
 */
package app.itembuilder.ui

import app.tft.comp.Item
import com.solvirex.tacter.tft.sections.items.builder.ItemBuilderViewModel.State

class ItemClickHandler2(private val fragment: ItemBuilderFragment) : Function2<Item, Int, Unit> {
    override fun invoke(item: Item, position: Int) {
        val model = fragment.viewModel
        val currentState = model.state
        // Taps that arrive before the state is Loaded are ignored.
        if (currentState is State.Loaded) {
            if (currentState.selectedItem?.id == item.id) {
                // State is read again here, and the deselect starts from this latest Loaded value.
                val latestState = model.state
                if (latestState is State.Loaded) {
                    model.updateViewState(DeselectAllUpdate(state = latestState))
                }
            } else {
                model.updateViewState(SelectItemUpdate(state = currentState, item = item))
            }
        }
    }
}
