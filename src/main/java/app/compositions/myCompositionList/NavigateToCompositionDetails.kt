/*
 * Handles a tap on a saved composition by first recording a click analytics event with fixed
 * values: tier "none", type "myComposition", no active filters and zero filter counts. It then
 * sends a navigation event carrying the composition's key and name, so tracking always precedes
 * navigation.
 */
package app.compositions.myCompositionList

import analytics.CompositionEvent
import com.solvirex.tacter.tft.model.Composition
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.myCompositionList.MyCompositionListViewModel
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.myCompositionList.MyCompositionListViewModel.ViewEvent

suspend fun MyCompositionListViewModel.navigateToCompositionDetails(composition: Composition) {
    tracker.track(
        CompositionEvent.DidClickCompositionEvent(
            compPk = composition.compositionPk,
            compTier = "none",
            type = "myComposition",
            activeFilters = false,
            championActiveFilterCount = 0,
            itemActiveFilterCount = 0,
            traitActiveFilterCount = 0
        )
    )
    sendEvent(
        ViewEvent.NavigateToMyCompositionDetails(
            compositionPk = composition.compositionPk,
            name = composition.name
        )
    )
}
