/*
 * Reducer that expands the input panel to Full while keeping its list type.
 */
package app.composition.builder

import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel.InputState
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel.ListType
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel.ViewState

class UpdateSlotSelectionState(private val state: ViewState.Content) : (ViewState) -> ViewState {

    override operator fun invoke(viewState: ViewState): ViewState {
        // Closed becomes Full on the champions list, Open becomes Full with its own type, and Full
        // is kept. Like the other reducers, it reads only the captured Content, not viewState.
        return state.copy(
            inputState = when (val currentInputState = state.inputState) {
                InputState.Closed -> InputState.Full(ListType.Champions)
                is InputState.Open -> InputState.Full(currentInputState.type)
                is InputState.Full -> currentInputState
            },
        )
    }
}
