/*
 * Builds a new content state in which the board entry at clearIndex becomes UnassignedChampion and
 * every other key stays as it is.
 */
package app.composition.builder

import app.tft.comp.ChampionKey
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel.ViewState

class ClearPositionSelection(private val state: ViewState.Content, private val clearIndex: Int) :
    (CompositionBuilderViewModel.ViewState) -> CompositionBuilderViewModel.ViewState.Content {
    /**
     * Ignores the passed viewState and builds the result from the captured state; an index outside
     * the board changes nothing.
     */
    override fun invoke(viewState: CompositionBuilderViewModel.ViewState): ViewState.Content {
        val newPositioningItems = state.board.mapIndexed { index, key ->
            if (index == clearIndex) ChampionKey.UnassignedChampion else key
        }
        return state.copy(board = newPositioningItems)
    }
}
