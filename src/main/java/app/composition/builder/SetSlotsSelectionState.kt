/*
 * Reducer that opens the input panel while keeping its list type.
 */
package app.composition.builder

import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel.InputState
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel.ListType
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel.ViewState

class SetSlotsSelectionState(private val state: ViewState.Content) : (ViewState) -> ViewState {

    override operator fun invoke(viewState: ViewState): ViewState {
        // Closed opens on the champions list, Open stays as it is, and Full drops to Open with the
        // same list type. Only the captured Content is read, not viewState.
        return state.copy(
            inputState = when (val currentInputState = state.inputState) {
                InputState.Closed -> InputState.Open(ListType.Champions)
                is InputState.Open -> currentInputState
                is InputState.Full -> InputState.Open(currentInputState.type)
            },
        )
    }
}
