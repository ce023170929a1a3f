package app.compositions.myCompositionList

import analytics.CompositionEvent
import com.solvirex.tacter.tft.model.Composition
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.myCompositionList.MyCompositionListViewModel
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.myCompositionList.MyCompositionListViewModel.ViewEvent

/**
 * Records the click before asking the view to navigate. Type, popularity and counts are sent as
 * fixed defaults for the "myComposition" origin.
 */
suspend fun MyCompositionListViewModel.navigateToCompositionDetails(composition: Composition) {
    tracker.track(
        CompositionEvent.DidClickCompositionEvent(
            compositionId = composition.compositionPk,
            type = "none",
            origin = "myComposition",
            otherSimilar = false,
            popularity = 0,
            numberOfChampions = 0,
            numberOfTraits = 0
        )
    )
    sendEvent(
        ViewEvent.NavigateToDetails(
            compositionId = composition.compositionPk,
            compositionName = composition.name
        )
    )
}
