/*
 * When the list is loaded, requests compositions with an empty filter list; in any other state it
 * does nothing.
 */
package compositionlist

import compositionlist.CompositionListViewModel.CompositionListState

class ClearFiltersTask(
    private val viewModel: CompositionListViewModel,
) : Task {
    override suspend fun execute() {
        if (viewModel.state !is CompositionListState.DataLoaded) return
        viewModel.getCompositionsFiltered(emptyList())
    }
}
