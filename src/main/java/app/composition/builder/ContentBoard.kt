package app.composition.builder

import app.tft.comp.ChampionKey
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel.ViewState

/** The state with [board] on the hexagons and the positioning list that goes with it. */
internal fun ViewState.Content.withBoard(board: List<ChampionKey>): ViewState.Content =
    // The positioning list is rebuilt for the new board: the slotted champions not placed on it.
    copy(board = board, boardList = ViewState.Content(slots, board = board, championList = championList).boardList)
