/*
 * Handles three kinds of clicks on the composition search tabs screen, chosen by clickType:
 * clearing all filters, committing the active ones, or navigating up. The first two run inside the
 * view model's coroutine scope and act only when its state is Content, reading that state when the
 * coroutine runs. Clearing writes a new state and asks the view model to refetch, while committing
 * records an analytics event and emits a CommitFilter event.
 */
package app.composition.filter

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import analytics.CompositionEvent
import com.solvirex.tacter.tft.model.CompositionFilter
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.compositionList.search.CompositionSearchTabsFragment
import kotlinx.coroutines.launch

/**
 * clickType 0 clears, 1 commits and any other value navigates up.
 */
class SearchTabsClickListener(
    val fragment:CompositionSearchTabsFragment,
    val clickType:Int
): View.OnClickListener {
    override fun onClick(v: View) {
        when(clickType) {
            // Resets every filter and reloads the filtered compositions
            0 -> fragment.run {
                 viewModel.viewModelScope.launch {
                     viewModel.state.value.run {
                         // In any other state the click does nothing.
                         if(this is CompositionSearchTabsViewModel.UiState.Content ) {
                             viewModel.state.value = copy(
                                 filters = filters.map {
                                     it.run {
                                         // Each filter keeps its id, name and icon while selected
                                         // and enabled both become false, and the state is written
                                         // before getCompositionsFiltered is called, so the
                                         // refetch is requested after the cleared filters are in
                                         // place.
                                         copyWith(
                                             id = id,
                                             name = name,
                                             icon = icon,
                                             selected = false,
                                             enabled = false
                                         )
                                     }
                                 })
                             viewModel.getCompositionsFiltered()
                         }
                     }
                 }
              }

            // Tracks and commits the active filters, then hides the keyboard
            1 ->  fragment.run {
                // The coroutine is only launched here; the keyboard is hidden right after, without
                // waiting for it and whatever the state is, and a null token is passed if nothing
                // has focus.
                viewModel.viewModelScope.launch {
                    viewModel.state.value.run {
                        // Committing needs a result count, so it is skipped unless chipState is
                        // Count.
                        if(this is CompositionSearchTabsViewModel.UiState.Content
                                && chipState is CompositionSearchTabsViewModel.ChipState.Count) {
                            val activeFilters = viewModel.getActiveFilters(this)
                            // Only enabled filters of each type are counted; e.g. two enabled
                            // champions, one disabled item and one enabled trait give counts of 2,
                            // 0 and 1.
                            val championCount = activeFilters.filterIsInstance<CompositionFilter.Champion>().filter { it.enabled }.size
                            val itemCount = activeFilters.filterIsInstance<CompositionFilter.Item>().filter { it.enabled }.size
                            val traitCount = activeFilters.filterIsInstance<CompositionFilter.Trait>().filter { it.enabled }.size
                            viewModel.analyticsTracker
                                .track(CompositionEvent.DidFilterCompositionListEvent(
                                    championActiveFilterCount = championCount,
                                    itemActiveFilterCount = itemCount,
                                    traitActiveFilterCount = traitCount,
                                    resultCount = chipState.count))
                            // The event carries the full list from getActiveFilters, not just the
                            // counts sent to analytics.
                            viewModel.events.emit(
                                CompositionSearchTabsViewModel
                                    .FilterEvent.CommitFilter(activeFilters))

                        }
                    }
                }

                (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(
                        (requireActivity().currentFocus)?.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                )
            }

            else -> fragment.findNavController().navigateUp()
        }
    }
}
