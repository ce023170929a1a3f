/*
 * Switches the list's sorting: from a loaded state it moves to Loading with the new option, resets
 * pagination, then calls loadCompositions.
 */
package compositionlist

import compositionlist.CompositionListViewModel.CompositionListState

import app.state.PaginationState

class ChangeSortingTask(
    private val viewModel: CompositionListViewModel,
    private val sorting: SortingOption,
) : Task {
    override suspend fun execute() {
        // Any other state makes the task a no-op.
        if (viewModel.state !is CompositionListState.DataLoaded) return

        viewModel.updateState(CompositionListState.Loading(sorting))
        // Reset pagination before reloading with the new sorting
        viewModel.pagination = PaginationState()
        viewModel.loadCompositions()
    }
}
