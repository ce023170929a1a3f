package app.composition.builder

import app.tft.comp.ChampionKey
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel.ViewState

/**
 * The board hexagon reducers of the builder activity: an occupied hexagon (ChampionEntry), an
 * empty one (UnassignedChampion) or the highlighted one (UnknownChampion) was clicked at [index].
 */
internal fun ViewState.Content.withBoard(board: List<ChampionKey>): ViewState.Content =
    // The positioning list is rebuilt for the new board: the slotted champions not placed on it.
    copy(board = board, boardList = ViewState.Content(slots, board = board, championList = championList).boardList)

/** Takes the champion off the board; it goes back to the positioning list. */
class OccupiedHexagonReducer(
    private val state: ViewState.Content,
    private val model: CompositionBuilderViewModel,
    private val index: Int,
) : (ViewState) -> ViewState {
    override fun invoke(viewState: ViewState): ViewState =
        state.withBoard(state.board.mapIndexed { i, key -> if (i == index) ChampionKey.UnassignedChampion else key })
}

/**
 * With a positioning item selected, places it here; else highlights this hexagon (and no other) so
 * the next positioning item clicked lands on it.
 */
class EmptyHexagonReducer(
    private val state: ViewState.Content,
    private val model: CompositionBuilderViewModel,
    private val index: Int,
) : (ViewState) -> ViewState {
    override fun invoke(viewState: ViewState): ViewState {
        val selected = state.boardList.firstOrNull { it.selected }
        return state.withBoard(state.board.mapIndexed { i, key ->
            when {
                i == index -> selected?.let { ChampionKey.ChampionEntry(it.championPk, it.iconUrl) }
                    ?: ChampionKey.UnknownChampion
                key is ChampionKey.UnknownChampion -> ChampionKey.UnassignedChampion
                else -> key
            }
        })
    }
}

/** A second click on the highlighted hexagon clears the highlight. */
class HighlightedHexagonReducer(
    private val state: ViewState.Content,
    private val index: Int,
) : (ViewState) -> ViewState {
    override fun invoke(viewState: ViewState): ViewState =
        state.copy(board = state.board.mapIndexed { i, key -> if (i == index) ChampionKey.UnassignedChampion else key })
}
