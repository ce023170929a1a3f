/*
 * State update that marks as selected only the combined items whose id equals the tapped item's
 * id.
 */
package app.itembuilder.ui

import app.tft.comp.Item
import com.solvirex.tacter.tft.sections.items.builder.ItemBuilderViewModel.State

class SelectItemUpdate(
    private val state: State.Loaded,
    private val item: Item
) : Function1<State, State> {
    override fun invoke(state: State): State {
        // If no id matches, every entry ends up unselected.
        val combinedItems = this.state.combinedItems.map { it.copy(isSelected = item.id == it.item.id) }
        return this.state.copy(combinedItems = combinedItems)
    }
}
