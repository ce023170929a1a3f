/*
 * Handles a filter chip tap: when content is shown, it flips the matching filter's enabled flag,
 * stores the new list in state, then runs getCompositionsFiltered.
 */
package app.composition.filter

import com.solvirex.tacter.tft.model.CompositionFilter

suspend fun CompositionSearchTabsViewModel.filterChipClick(
    filter: CompositionFilter
) {
    state.value.let { state ->
        if (state !is CompositionSearchTabsViewModel.UiState.Content)
            return@let
        // Update item state
        val updatedFilters = state.filters.map {
            // The clicked filter is matched by id and concrete type
            if (it.id == filter.id && it::class == filter::class) {
                it.toggleEnabled()
            } else
                it
        }
        // The qualified label is needed because the lambda parameter named state hides the view
        // model's own state property.
        this@filterChipClick.state.value = state.copy(filters = updatedFilters)
        getCompositionsFiltered()
    }
}
