package app.composition.builder

import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel

/**
 * Passes the event from buildUiEvent to sendEvent and suspends until sendEvent returns.
 */
suspend fun CompositionBuilderViewModel.handleConfirmDiscardPositioning() {
    sendEvent(buildUiEvent())
}
