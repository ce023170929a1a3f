/*
 * Removes a filter from a loaded list and requests compositions with the rest.
 */
package compositionlist

import compositionlist.CompositionListViewModel.CompositionListState

import com.solvirex.tacter.tft.model.CompositionFilter

class FilterChangeSelectedTask(
    private val viewModel: CompositionListViewModel,
    private val filter: CompositionFilter,
) : Task {
    override suspend fun execute() {
        val listState = viewModel.state as? CompositionListState.DataLoaded ?: return

        // A cancel removes the filter from the list.
        val filters = listState.filters - filter
        viewModel.getCompositionsFiltered(filters)
    }
}
