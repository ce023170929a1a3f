/*
 * Flips the enabled flag of the matching filter in a loaded list, keeping the order and the other
 * filters as they are, and requests compositions with the result.
 */
package compositionlist

import compositionlist.CompositionListViewModel.CompositionListState

import com.solvirex.tacter.tft.model.CompositionFilter

class FilterChangeEnabledTask(
    private val viewModel: CompositionListViewModel,
    private val filter: CompositionFilter,
) : Task {
    override suspend fun execute() {
        val listState = viewModel.state as? CompositionListState.DataLoaded ?: return

        val filters = listState.filters.map {
            // Id alone is not enough to match, so a Champion filter and an Item filter with equal
            // ids stay distinct.
            if (it.id == filter.id && it::class == filter::class) {
                it.toggleEnabled()
            } else {
                it
            }
        }

        viewModel.getCompositionsFiltered(filters)
    }
}
