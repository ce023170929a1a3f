/*
 * Holds the item builder screen state, which starts in Loading and is loaded again on creation.
 * buildCombinedItems turns the cached items list into selectable entries that keep the current
 * Loaded selection.
 */
package com.solvirex.tacter.tft.sections.items.builder

import androidx.lifecycle.viewModelScope
import app.itembuilder.ui.loadItems
import app.itembuilder.ui.SelectableItemBuilder
import kotlinx.coroutines.launch
import app.tft.comp.Item
import items.ItemRepository
import items.combinations.view.SelectableItem
import app.viewmodel.StateViewModel

class ItemBuilderViewModel(
    val repository: ItemRepository,
) : StateViewModel<ItemBuilderViewModel.State, Nothing>() {

    var items: List<Item> = emptyList()

    init {
        reload()
    }

    override fun createInitialState(): State = State.Loading

    sealed class State {
        object Loading : State()
        object Error : State()

        data class Loaded(
            val baseItems: List<SelectableItemBuilder>,
            val combinedItems: List<SelectableItem>,
        ) : State() {
            val selectedItem: Item? get() = combinedItems.find { it.selected }?.item
        }
    }

    /**
     * An item is marked selected only when its id matches the Loaded state's selection. For
     * example, selection id 7 over ids 3, 7 and 9 gives false, true, false, and any other state
     * selects none.
     */
    fun buildCombinedItems(): List<SelectableItem> {
        return items.map {
            val selectedItem = (state as? State.Loaded)?.selectedItem
            SelectableItem(it, selectedItem?.id == it.id)
        }
    }

    /**
     * With force set to false, the current state stays visible while loadItems runs.
     */
    fun reload(force: Boolean = true) {
        if (force) {
            stateFlow.value = State.Loading
        }
        viewModelScope.launch { loadItems() }
    }
}
