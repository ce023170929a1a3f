package app.composition.builder

import app.tft.comp.ChampionKey
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel.InputState
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel.ViewState

/**
 * The builder's clear button: with a champion slot selected it removes that champion (the slot
 * stays selected, empty; its hexagons are freed); else it resets the whole composition. The traits
 * follow.
 */
class ClearSelectedSlotUpdate(
    private val state: ViewState.Content,
    private val viewModel: CompositionBuilderViewModel,
) : (ViewState) -> ViewState {
    override fun invoke(viewState: ViewState): ViewState {
        val selected = state.selectedIndex()?.let { index -> state.slots[index] as? CompositionSlot.ChampionSlot }
        val next = if (selected != null) {
            val stillSlotted = state.slots.any { it != selected && it is CompositionSlot.ChampionSlot && it.champion.pk == selected.champion.pk }
            state.copy(slots = state.slots.map { if (it === selected) CompositionSlot.EmptySlot(true) else it }).withBoard(
                state.board.map { if (!stillSlotted && it is ChampionKey.ChampionEntry && it.pk == selected.champion.pk) ChampionKey.UnassignedChampion else it }
            )
        } else {
            state.copy(slots = state.slots.map { CompositionSlot.EmptySlot() }, inputState = InputState.Closed)
                .withBoard(state.board.map { ChampionKey.UnassignedChampion })
        }
        viewModel.onSelectionUpdated()
        return next
    }
}
