package app.composition.builder

import app.tft.comp.Champion
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel.ViewState

/**
 * A champion picked in the search: it takes the selected slot (else the first empty one), which
 * stays selected, and becomes the champion the items list is for. With no such slot nothing changes.
 */
class ChampionSlotUpdate(
    private val state: ViewState.Content,
    private val champion: Champion,
    private val viewModel: CompositionBuilderViewModel,
) : (ViewState) -> ViewState {
    override fun invoke(viewState: ViewState): ViewState {
        val index = state.selectedIndex() ?: state.slots.indexOfFirst { it is CompositionSlot.EmptySlot }
        if (index == -1) return viewState
        viewModel.selectChampion(champion, state.championList)
        val slots = state.slots.mapIndexed { i, slot -> if (i == index) CompositionSlot.ChampionSlot(champion, true) else slot }
        return state.copy(slots = slots).withBoard(state.board)
    }
}
