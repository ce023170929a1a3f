/*
 * State update that resets every base item quantity to 0 and rebuilds the combined list from the
 * view model, producing a new Loaded state.
 */
package app.itembuilder.ui

import com.solvirex.tacter.tft.sections.items.builder.ItemBuilderViewModel
import com.solvirex.tacter.tft.sections.items.builder.ItemBuilderViewModel.State

class RefreshItemsUpdate(
    private val state: State.Loaded,
    private val model: ItemBuilderViewModel
) : Function1<State, State> {
    override fun invoke(state: State): State {
        val baseItems = this.state.baseItems.map { it.copy(quantity = 0) }
        val combinedItems = model.buildCombinedItems()
        return State.Loaded(baseItems, combinedItems)
    }
}
