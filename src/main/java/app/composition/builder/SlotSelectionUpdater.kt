/*
 * Works out the next state when the input toggle is used, working from the captured Content state.
 * A closed input selects one slot and opens the champion list. An open champion list switches to
 * items only when a champion slot is selected; otherwise it asks for a Refresh. An open item list
 * goes back to champions, and a full input leaves the state as it is.
 */
package app.composition.builder

import androidx.lifecycle.viewModelScope
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel
import kotlinx.coroutines.launch

class SlotSelectionUpdater(private val slot: CompositionBuilderViewModel.ViewState.Content, private val model: CompositionBuilderViewModel): (CompositionBuilderViewModel.ViewState) -> CompositionBuilderViewModel.ViewState {
  override fun invoke(p1: CompositionBuilderViewModel.ViewState): CompositionBuilderViewModel.ViewState = when (val ins = slot.inputState) {
    is CompositionBuilderViewModel.InputState.Open -> when (ins.type) {
      CompositionBuilderViewModel.ListType.Champions -> {
        // Switching to items needs a selected champion slot
        if (slot.slots.firstOrNull { it.isSelected && it is CompositionSlot.ChampionSlot } != null) {
          slot.copy(
            inputState = CompositionBuilderViewModel.InputState.Open(
              type = CompositionBuilderViewModel.ListType.Items
            )
          )
        } else {
          model.viewModelScope.launch {
            model.sendEvent(CompositionBuilderViewModel.UiEvent.Refresh)
          }
          // Returns the argument unchanged, while the other branches build from the captured
          // state.
          p1
        }
      }
      CompositionBuilderViewModel.ListType.Items -> slot.copy(
        inputState = CompositionBuilderViewModel.InputState.Open(
          type = CompositionBuilderViewModel.ListType.Champions
        )
      )
    }
    CompositionBuilderViewModel.InputState.Closed -> {
      // Select the first empty slot, or the last slot when none is empty
      val firstEmpty = slot.slots.indexOfFirst { it is CompositionSlot.EmptySlot }
      slot.copy(
        slots = slot.slots.mapIndexed { l, e -> e.withSelected(l == if (firstEmpty == -1) slot.slots.size - 1 else firstEmpty) },
        inputState = CompositionBuilderViewModel.InputState.Open(
          type = CompositionBuilderViewModel.ListType.Champions
        )
      )
    }
    is CompositionBuilderViewModel.InputState.Full -> p1
  }
}
