/*
 * Reducer that toggles the selection of one champion in the board list and fills unknown board
 * entries with that champion.
 */
package app.composition.builder

import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel.ViewState
import app.tft.comp.ChampionKey

class SelectSlotsUpdate(private val state: ViewState.Content, private val viewModel: CompositionBuilderViewModel, private val positioningItem: PositionListItem) : (ViewState) -> ViewState {

    override operator fun invoke(viewState: ViewState): ViewState {
        // Every UnknownChampion on the board becomes an entry with the tapped item's championPk
        // and iconUrl; known entries stay as they are.
        val championKeys = state.board.map { if (it is ChampionKey.UnknownChampion) ChampionKey.ChampionEntry(positioningItem.championPk, positioningItem.iconUrl) else it }
        // If the old list has no such pk, index is -1, no position matches and every item ends up
        // deselected.
        val index = state.boardList.indexOfFirst { it.championPk == positioningItem.championPk }

        // Only the first item with the tapped championPk takes the negation of the tapped item's
        // selected flag, and every other item is deselected. Example: pk 7 sits at indexes 2 and 4
        // and the tapped item is unselected, so index 2 becomes selected and index 4 does not.
        val positioningItems =
            state.withBoard(championKeys).boardList.mapIndexed { currentIndex, currentPositioningItem ->
                if ((currentPositioningItem.championPk == positioningItem.championPk) && (currentIndex == index)) currentPositioningItem.copy(selected = !positioningItem.selected)
                else currentPositioningItem.copy(selected = false)
            }

        return state.copy(
            board = championKeys,
            boardList = positioningItems,
        )
    }
}
