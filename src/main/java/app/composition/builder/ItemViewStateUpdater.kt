/*
 * Applies an item to the champion in the selected slot and keeps the item list open. The new state
 * is built from the captured viewState, not from the state argument. That argument comes back
 * unchanged only when no slot is selected or the selected slot is empty.
 */
package app.composition.builder

import app.ads.util.toMatchRecord
import app.composition.builder.CompositionSlot.ChampionSlot
import app.composition.builder.CompositionSlot.EmptySlot
import app.tft.comp.Item
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel.InputState
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel.ListType
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel.ViewState

class ItemViewStateUpdater(
    private val viewState: ViewState.Content,
    private val itemProvider: Item
) : (ViewState) -> ViewState {

    override fun invoke(state: ViewState): ViewState {

        val selected = viewState.selectedIndex()
        return if (selected != null) {

            val slot = viewState.slots[selected]
            when (slot) {

                is EmptySlot -> state

                is ChampionSlot -> {

                    val itemMatchRecord = itemProvider.toMatchRecord()
                    // A champion with three items has them cleared instead of getting a fourth
                    val updatedChampion = slot.champion.copy(
                        items = if (slot.champion.items.size < 3) {
                            slot.champion.items + itemMatchRecord
                        } else {
                            emptyList()
                        }
                    )
                    val updatedSlot = slot.copy(champion = updatedChampion)
                    // Only the selected index is replaced: with selected = 2, slots[2] becomes
                    // updatedSlot and every other slot is kept. The input stays on the item list
                    // so more items can be added.
                    viewState.copy(
                        slots = viewState.slots.mapIndexed { i, s -> if (i == selected) updatedSlot else s },
                        inputState = InputState.Open(
                            ListType.Items
                        )

                    )
                }

            }

        } else state

    }

}
