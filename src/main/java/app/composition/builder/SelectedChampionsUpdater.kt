/*
 * Places the selected position onto the board at index and rebuilds the board list from the new
 * board. It works from the captured Content state, not the argument. When no position is selected,
 * it also launches the board animation in the view model scope.
 */
package app.composition.builder

import androidx.lifecycle.viewModelScope
import app.tft.comp.ChampionKey
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel
import kotlinx.coroutines.launch

class SelectedChampionsUpdater(
  private val state: CompositionBuilderViewModel.ViewState.Content,
  private val model: CompositionBuilderViewModel,
  private val index: Int,
) : (CompositionBuilderViewModel.ViewState) -> CompositionBuilderViewModel.ViewState {

  override fun invoke(p1: CompositionBuilderViewModel.ViewState): CompositionBuilderViewModel.ViewState {
      // The entry at index takes the selected position; other unknown entries become unassigned
      val listCopy = state.board.mapIndexed { l, e ->
          when {
              // For example, take board [Unknown, Entry, Unknown] with index 2 and nothing
              // selected: the result is [Unassigned, Entry, Unknown].
              l == index -> {
                  // Only the first selected position is used.
                  val search = state.positions.firstOrNull { p -> p.selected }
                  if (search != null) {
                      ChampionKey.ChampionEntry(search.championPk, search.iconUrl)
                  } else {
                      ChampionKey.UnknownChampion
                  }
              }
              e is ChampionKey.UnknownChampion -> {
                  ChampionKey.UnassignedChampion
              }
              else -> e
          }
      }
      if (state.positions.none { it.selected }) {
          model.viewModelScope.launch {
              model.animateBoardList()
          }
      }
      // boardList is taken from withBoard so that it matches the new board.
      return state.copy(
          board = listCopy,
          boardList = state.withBoard(listCopy).boardList,
      )
  }


}
