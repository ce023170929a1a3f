/*
 * State update that clears the selection flag on every combined item, leaving base items and other
 * fields as they were.
 */
package app.itembuilder.ui

import com.solvirex.tacter.tft.sections.items.builder.ItemBuilderViewModel.State

class DeselectAllUpdate(private val state: State.Loaded) : Function1<State, State> {
    override fun invoke(state: State): State {
        val combinedItems = this.state.combinedItems.map { it.copy(isSelected = false) }
        return this.state.copy(combinedItems = combinedItems)
    }
}
