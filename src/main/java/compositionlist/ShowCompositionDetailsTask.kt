/*
 * On a click in a loaded list, logs an analytics event describing the composition and the active
 * filters, then emits a navigation event with the composition's key and name; nothing happens in
 * other states.
 */
package compositionlist

import compositionlist.CompositionListViewModel.CompositionListState
import compositionlist.CompositionListViewModel.ViewModelEvent

import analytics.CompositionEvent
import com.solvirex.tacter.tft.model.Composition
import com.solvirex.tacter.tft.model.CompositionFilter

class ShowCompositionDetailsTask(
    private val viewModel: CompositionListViewModel,
    private val composition: Composition,
) : Task {
    override suspend fun execute() {
        val listState = viewModel.state as? CompositionListState.DataLoaded ?: return

        // Only enabled filters count as active, so disabled ones are left out of every count
        // below.
        val enabledFilters = listState.filters
            .filter { it.enabled }

        val championFilters = enabledFilters
            .filterIsInstance<CompositionFilter.Champion>()

        val itemFilters = enabledFilters
            .filterIsInstance<CompositionFilter.Item>()

        val traitFilters = enabledFilters
            .filterIsInstance<CompositionFilter.Trait>()

        // Counts are per filter subclass, so two enabled Champion filters and one Item filter give
        // 2, 1 and 0, with activeFilters true.
        viewModel.tracker.logIfEnabled(
            CompositionEvent.DidClickCompositionEvent(
                compPk = composition.compositionPk,
                compTier = composition.tier?.name.orEmpty(),
                type = "metaComposition",
                activeFilters = enabledFilters.isNotEmpty(),
                championActiveFilterCount = championFilters.size,
                itemActiveFilterCount = itemFilters.size,
                traitActiveFilterCount = traitFilters.size,
            )
        )

        viewModel.sendEvent(
            ViewModelEvent.GoToDraroDor(
                composition.compositionPk,
                composition.name
            )
        )
    }
}
