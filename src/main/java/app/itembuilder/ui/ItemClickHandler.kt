/*
 * Handles a tap on a base item: while the view model is Loaded it applies an
 * IncrementQuantityUpdate for that item, then rebuilds the combinations from the base items whose
 * quantity is at least one. A single pick lists every combination that uses it. Several picks look
 * up combinations whose first and last source ids match a pair of picks. No picks fall back to the
 * view model's buildCombinedItems. The new state is written straight into stateFlow.
 */
package app.itembuilder.ui

import com.solvirex.tacter.tft.sections.items.builder.ItemBuilderViewModel
import items.combinations.view.SelectableItem

class ItemClickHandler(private val fragment: ItemBuilderFragment) : (SelectableItemBuilder) -> Unit {
    override fun invoke(item: SelectableItemBuilder) {
        val viewModel = fragment.viewModel
        val currentState = viewModel.state
        when (currentState) {
            is ItemBuilderViewModel.State.Loaded -> {
                val updatedState = viewModel.updateState(IncrementQuantityUpdate(currentState, item)) as ItemBuilderViewModel.State.Loaded
                val combinationSources = updatedState.baseItems
                // Exactly one item picked once and none picked twice
                val hasSingleSource = combinationSources.count { it.quantity == 1 } == 1 &&
                        combinationSources.count { it.quantity == 2 } == 0

                val newState = when {
                    hasSingleSource -> {
                        val singleSource = combinationSources.first { it.quantity == 1 }
                        // Keeps each combination whose from list holds the single pick's id
                        // anywhere, so a pick of A matches both A+B and B+A.
                        val matchingCombinations = viewModel.items.filter { combination ->
                            combination.from.any { fromItem -> fromItem.id == singleSource.item.id }
                        }
                        updatedState.copy(
                            combinedItems = matchingCombinations.map {
                                // The selected flag is checked against the view model's state as
                                // read at this point, not against updatedState.
                                SelectableItem(it, (viewModel.state as? ItemBuilderViewModel.State.Loaded)?.selectedItem?.id == it.id)
                            }
                        )
                    }
                    combinationSources.any { it.quantity >= 1 } -> {
                        // Every picked item repeated by its quantity
                        val sourceItems = combinationSources.filter { it.quantity >= 1 }
                            .flatMap { source -> List(source.quantity) { source.item } }
                        // Builds ordered pairs of distinct positions: single picks A and B give
                        // (A,B) and (B,A), and A with quantity 2 gives (A,A) twice, which distinct
                        // below reduces to one.
                        val twoItemCombinations = sourceItems.flatMapIndexed { index, item1 ->
                            sourceItems.indices
                                .mapNotNull { otherIndex ->
                                    if (index != otherIndex) {
                                        item1 to sourceItems[otherIndex]
                                    } else {
                                        null
                                    }
                                }
                        }
                        val matchingCombinations = twoItemCombinations.map { listOf(it.first, it.second) }.distinct()
                        // Keys each combination by the ids of the first and last entries of its
                        // from list; the lookup below tries both orders of each pair of picks.
                        val combinationsByIds = viewModel.items.groupBy { combination ->
                            Pair(combination.from.first().id, combination.from.last().id)
                        }
                        val result = matchingCombinations.mapNotNull{ pair ->
                            combinationsByIds[Pair(pair.first().id, pair.last().id)]
                        }

                        updatedState.copy(
                            combinedItems = result.flatten().map {
                                SelectableItem(it, (viewModel.state as? ItemBuilderViewModel.State.Loaded)?.selectedItem?.id == it.id)
                            }
                        )
                    }
                    else -> {
                        updatedState.copy(combinedItems = viewModel.buildCombinedItems())
                    }
                }

                viewModel.stateFlow.value = newState
            }
            else -> {}
        }
    }
}
