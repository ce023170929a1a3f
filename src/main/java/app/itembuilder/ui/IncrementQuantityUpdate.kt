/*
 * State update that moves the tapped base item's quantity through the cycle 0, 1, 2, 0.
 */
package app.itembuilder.ui

import com.solvirex.tacter.tft.sections.items.builder.ItemBuilderViewModel.State

class IncrementQuantityUpdate(
    private val state: State.Loaded,
    private val target: SelectableItemBuilder
) : Function1<State, State> {
    override fun invoke(state: State): State {
        val baseItems = this.state.baseItems.map {
            // Entries are matched by id; a quantity of 2 wraps to 0, so a third tap clears the
            // pick.
            if (it.item.id == target.item.id) target.copy(quantity = if (target.quantity < 2) target.quantity + 1 else 0) else it
        }
        return this.state.copy(baseItems = baseItems)
    }
}
