/*
 * Reducer that deselects every slot and closes input.
 */
package app.composition.builder

import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel.InputState
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel.ViewState

class ResetSlotsState(private val state: ViewState.Content) : (ViewState) -> ViewState {

    /**
     * The result is built from the Content captured at construction; the viewState argument is
     * never read.
     */
    override operator fun invoke(viewState: ViewState): ViewState {
        return state.copy(
            slots = state.slots.map { builderSlot ->
                builderSlot.withSelected(false)
            },
            inputState = InputState.Closed,
        )
    }
}
