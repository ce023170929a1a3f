package compositionlist

import compositionlist.CompositionListViewModel.CompositionListState

import com.solvirex.tacter.tft.model.CompositionFilter

class FilterChangeSelectedTask(
    private val viewModel: CompositionListViewModel,
    private val filter: CompositionFilter,
) : Task {
    override suspend fun execute() {
        val listState = viewModel.state as? CompositionListState.DataLoaded ?: return

        // The filter is appended as given, so an already present one is added again.
        val filters = listState.filters + filter
        viewModel.getCompositionsFiltered(filters)
    }
}
