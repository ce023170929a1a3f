/*
 * Seeds the view model with a content state of slotCount empty slots plus the fetched champions,
 * then tracks an opening event.
 */
package app.composition.builder

import app.composition.analytics.CompositionBuilderTrigger
import app.composition.analytics.OpenCompositionBuilderEvent
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel

internal suspend fun CompositionBuilderViewModel.getInitialViewState() {
    stateFlow.value = CompositionBuilderViewModel.ViewState.Content(
        List(slotCount) { CompositionSlot.EmptySlot() },
        championList = fetchChampions()
    )
    // Falls back to EDIT_MY_COMP when nothing is saved under TRIGGER.
    val trigger = savedStateHandle.get<CompositionBuilderTrigger>("TRIGGER")
        ?: CompositionBuilderTrigger.EDIT_MY_COMP
    tracker.track(OpenCompositionBuilderEvent(sessionId, true, trigger))
}
