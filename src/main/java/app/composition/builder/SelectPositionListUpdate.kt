/*
 * Produces a content state in which the board slot at selectedIndex takes the champion of the
 * first selected boardList item. The boardList is then rebuilt from the updated board.
 */
package app.composition.builder

import app.tft.comp.ChampionKey
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel.ViewState

class SelectPositionListUpdate(
    private val state: ViewState.Content,
    private val viewModel: CompositionBuilderViewModel,
    private val selectedIndex: Int
) : (CompositionBuilderViewModel.ViewState) -> CompositionBuilderViewModel.ViewState.Content {
    override fun invoke(viewState: CompositionBuilderViewModel.ViewState): ViewState.Content {
        // The chosen slot takes the selected position item; other unknown keys become unassigned.
        val newKeys = state.board.mapIndexed { index, key ->
            when {
                // With no selected item the slot becomes UnassignedChampion; for example,
                // selectedIndex 2 and no selection clears slot 2.
                index == selectedIndex -> state.boardList
                    .firstOrNull { it.selected }
                    ?.let { ChampionKey.ChampionEntry(it.championPk, iconUrl = it.iconUrl) }
                    ?: ChampionKey.UnassignedChampion
                key is ChampionKey.UnknownChampion -> ChampionKey.UnassignedChampion
                else -> key
            }
        }
        // Rebuilds boardList through withBoard so that it matches the new board keys; viewState
        // and viewModel are never read.
        return state.copy(
            board = newKeys,
            boardList = state.withBoard(newKeys).boardList
        )
    }
}
