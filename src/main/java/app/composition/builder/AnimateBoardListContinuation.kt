/*
 * Waits 200 milliseconds, then sends the Reset UI event through the view model.
 */
package app.composition.builder

import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel
import kotlinx.coroutines.delay

internal suspend fun CompositionBuilderViewModel.animateBoardList() {
    delay(200L)
    sendEvent(CompositionBuilderViewModel.UiEvent.Reset)
}
