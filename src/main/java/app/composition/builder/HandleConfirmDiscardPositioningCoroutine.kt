package app.composition.builder

import androidx.lifecycle.viewModelScope
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel
import kotlinx.coroutines.launch

/**
 * Passes the event from buildUiEvent to sendEvent and suspends until sendEvent returns.
 */
suspend fun CompositionBuilderViewModel.handleConfirmDiscardPositioning() {
    sendEvent(buildUiEvent())
}

/**
 * For the Java dialog listener: runs handleConfirmDiscardPositioning in the view model's scope.
 */
fun CompositionBuilderViewModel.launchConfirmDiscardPositioning() = viewModelScope.launch { handleConfirmDiscardPositioning() }
