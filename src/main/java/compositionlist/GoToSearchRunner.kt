/*
 * Sends a GoToCompositionSearch event through the view model, carrying all filters of the
 * DataLoaded state it was given.
 */
package compositionlist

import compositionlist.CompositionListViewModel.CompositionListState.DataLoaded
import compositionlist.CompositionListViewModel.ViewModelEvent.GoToCompositionSearch

class GoToSearchRunner(
    private val viewModel: CompositionListViewModel,
    private val dataLoaded: DataLoaded
) {
    suspend fun run() = viewModel.sendEvent(GoToCompositionSearch(dataLoaded.filters))
}
