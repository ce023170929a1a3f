/*
 * Loads base items and then all items from the repository, and publishes the resulting state to
 * stateFlow.
 */
package app.itembuilder.ui

import arrow.core.Either
import items.combinations.view.SelectableItem
import com.solvirex.tacter.tft.sections.items.builder.ItemBuilderViewModel
import com.solvirex.tacter.tft.sections.items.builder.ItemBuilderViewModel.State

internal suspend fun ItemBuilderViewModel.loadItems() {
    // The second fetch runs only after the first one succeeds; a failure at either step publishes
    // Loading instead of Loaded.
    val state = when (val baseItemsResponse = repository.fetchBaseItems()) {
        is Either.Right -> {
            val baseItems = baseItemsResponse.value.map { SelectableItemBuilder(item = it) }
            val itemsResponse = repository.fetchItems()
            when (itemsResponse) {
                is Either.Right -> {
                    // Assigned before buildCombinedItems is called on the next line.
                    items = itemsResponse.value
                    State.Loaded(baseItems, buildCombinedItems())
                }
                else -> State.Loading
            }
        }
        else -> State.Loading
    }
    stateFlow.value = state
}
