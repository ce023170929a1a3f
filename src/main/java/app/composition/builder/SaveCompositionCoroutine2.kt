/*
 * Saves the builder's current composition under the given name, but only when the view model's
 * state is Content. It gathers champions from filled slots, counts their items and builds board
 * positions. It then tracks a save event and hands a draft to the repository. A Right result
 * tracks a creation event and calls onSaved, while a Left result sends a Reset UI event.
 */
package app.composition.builder

import app.composition.analytics.DidCreateCompositionEvent
import app.composition.analytics.SaveCompositionBuilderEvent
import app.composition.builder.CompositionSlot.ChampionSlot
import app.draft.SaveCompositionDraft
import arrow.core.Either
import app.tft.comp.Board
import app.tft.comp.ChampionKey
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel.UiEvent
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel.ViewState

internal class SaveCompositionCoroutine2(
    private val viewModel: CompositionBuilderViewModel,
    private val compositionName: String,
) {

    suspend fun run() {

        val viewState = viewModel.state

        if (viewState is ViewState.Content) {

            val champions = viewState
                .slots
                .filterIsInstance<ChampionSlot>()
                .map(ChampionSlot::champion)

            // Sums items over all placed champions: champions holding 2, 0 and 1 items give 3.
            val itemCount = champions.sumOf { it.items.size }

            // Board positions are only saved when no champion is left to place
            val board = if (viewState.positions.isEmpty()) {
                // A cell's 1-based position comes from its board index. Non-entry cells are
                // skipped but still count, so an entry at index 4 saves position 5 even when
                // earlier cells are empty.
                viewState.board.mapIndexedNotNull { i, it ->
                    (it as? ChampionKey.ChampionEntry)?.let {
                        Board(it.pk, it.iconUrl, i + 1)
                    }
                }
            } else
                null

            // This is tracked before the save is attempted, so it is recorded even when the
            // repository returns Left.
            viewModel.tracker.track(
                SaveCompositionBuilderEvent(
                    funnelId = viewModel.sessionId,
                    championCount = champions.size,
                    itemCount = itemCount,
                    isCreating = true,
                    notes = viewModel.notes
                )
            )

            val draft = SaveCompositionDraft(
                null,
                compositionName,
                champions,
                viewModel.chosenTraitId,
                viewModel.chosenTraitPk,
                board,
                viewModel.notes
            )

            when (val saveCustomComposition = viewModel.compositionsRepository.saveCustomComposition(draft)) {

                is Either.Right -> {

                    viewModel.tracker.track(DidCreateCompositionEvent())
                    viewModel.onSaved()

                }

                is Either.Left -> {

                    viewModel.sendEvent(UiEvent.Reset)

                }

            }
        }
    }
}
