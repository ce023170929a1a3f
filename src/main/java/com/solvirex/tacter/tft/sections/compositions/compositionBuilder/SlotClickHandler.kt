/*
 * Handles a slot click: only while the model's state is Content does it apply a
 * ChampionSlotSelectUpdater built from that content, the slot, the model and the clicked position.
 */
package com.solvirex.tacter.tft.sections.compositions.compositionBuilder

import app.composition.builder.ChampionSlotSelectUpdater
import app.composition.builder.CompositionSlot

class SlotClickHandler(private val model: CompositionBuilderViewModel) :
    (Int, CompositionSlot) -> Unit {
    override fun invoke(position: Int, slot: CompositionSlot) {
        (model.state.let {
            if (it is CompositionBuilderViewModel.ViewState.Content) it else null
        })?.let {
            model.updateState(ChampionSlotSelectUpdater(it, slot, model, position))
        }
    }
}
