package app.composition.builder

import app.tft.comp.Champion
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel.ViewState

/**
 * A champion picked in the search: it takes the selected slot when that is empty (else the first
 * empty one), with no items yet; that slot becomes the selected one and its champion the one the
 * items list is for. With no such slot nothing changes.
 */
class ChampionSlotUpdate(
    private val state: ViewState.Content,
    private val champion: Champion,
    private val viewModel: CompositionBuilderViewModel,
) : (ViewState) -> ViewState {
    override fun invoke(viewState: ViewState): ViewState {
        val index = state.selectedIndex()?.takeIf { state.slots[it] is CompositionSlot.EmptySlot }
            ?: state.slots.indexOfFirst { it is CompositionSlot.EmptySlot }
        if (index == -1) return viewState
        viewModel.selectChampion(champion, state.championList)
        val slots = state.slots.mapIndexed { i, slot -> if (i == index) CompositionSlot.ChampionSlot(champion.copy(items = emptyList()), true) else slot.withSelected(false) }
        return state.copy(slots = slots).withBoard(state.board)
    }
}
