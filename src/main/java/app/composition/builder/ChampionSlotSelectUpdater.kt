/*
 * Builds the next view state when the slot at index is chosen, working from the captured Content
 * state rather than the argument. Only that slot ends up selected; a champion slot opens the item
 * list, and an empty slot opens the champion list.
 */
package app.composition.builder

import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel

class ChampionSlotSelectUpdater(
  private val state: CompositionBuilderViewModel.ViewState.Content,
  private val slot: CompositionSlot,
  private val model: CompositionBuilderViewModel,
  private val index: Int,
) : (CompositionBuilderViewModel.ViewState) -> CompositionBuilderViewModel.ViewState {
  override fun invoke(p1: CompositionBuilderViewModel.ViewState): CompositionBuilderViewModel.ViewState = state.copy(
    slots = state.slots.mapIndexed { i, c -> if (i == index) slot.withSelected(true) else c.withSelected(false) },
    inputState = when (slot) {
      is CompositionSlot.ChampionSlot -> {
        // Tells the model which champion is chosen as a side effect while the new state is built,
        // so it runs on every call.
        model.selectChampion(slot.champion, state.championList)
        CompositionBuilderViewModel.InputState.Open(CompositionBuilderViewModel.ListType.Items)
      }
      is CompositionSlot.EmptySlot -> CompositionBuilderViewModel.InputState.Open(CompositionBuilderViewModel.ListType.Champions)
    },
  )
}
