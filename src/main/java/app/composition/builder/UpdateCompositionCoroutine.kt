/*
 * Saves changes to an existing composition from the current builder state, and does nothing unless
 * that state is Content. It logs a save event with champion and item counts, then builds a draft
 * and passes it to the repository. On success it logs an update event and calls onSaved; on
 * failure it sends Load.
 */
package app.composition.builder

import app.composition.analytics.DidUpdateCompositionEvent
import app.composition.analytics.SaveCompositionBuilderEvent
import app.draft.SaveCompositionDraft
import app.tft.comp.Board
import app.tft.comp.ChampionKey
import arrow.core.Either
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel

suspend fun updateCompositionCoroutine(
  viewModel: CompositionBuilderViewModel,
  compositionName: String,
) {
    val state = viewModel.state
    if (state !is CompositionBuilderViewModel.ViewState.Content) return
    val champions = state.slots.filterIsInstance<CompositionSlot.ChampionSlot>().map { it.champion }
    viewModel.tracker.logIfEnabled(
        SaveCompositionBuilderEvent(
            funnelId = viewModel.sessionId,
            championCount = champions.size,
            itemCount = champions.sumOf { it.items.size },
            isCreating = false, notes = viewModel.notes,
        )
    )
    val draft = SaveCompositionDraft(
        compPk = viewModel.savedStateHandle.get<String>("COMP_ID")!!,
        name = compositionName,
        champions = champions,
        chosenTraitId = viewModel.chosenTraitId,
        chosenTraitPk = viewModel.chosenTraitPk,
        // Board entries are only sent while no positions are pending
        board = if (state.positions.isEmpty()) {
            // Positions are one-based, and keys that are not entries are dropped; for example,
            // [Entry, Unassigned, Entry] gives positions 1 and 3.
            state.board.mapIndexedNotNull { i, c ->
                if (c is ChampionKey.ChampionEntry) Board(championPk = c.pk, iconUrl = c.iconUrl, position = i + 1) else null
            }
        } else null,
        notes = viewModel.notes,
    )
    when (val r = viewModel.compositionsRepository.saveCustomComposition(draft)) {
        is Either.Right -> {
            viewModel.tracker.logIfEnabled(DidUpdateCompositionEvent())
            viewModel.onSaved()
        }

        is Either.Left -> {
            viewModel.sendEvent(CompositionBuilderViewModel.UiEvent.Load)
        }
    }
}
