package com.solvirex.tacter.tft.sections.compositions.compositionBuilder

class SlotClickHandler(private val model: CompositionBuilderViewModel) :
    (Int, CompositionBuilderSlot) -> Unit {
    /**
     * Clicks do nothing unless the model is currently in the Content state.
     */
    override fun invoke(position: Int, slot: CompositionBuilderSlot) {
        (model.state.let {
            if (it is CompositionBuilderViewModel.ViewState.Content) it else null
        })?.let {
            model.updateState(ChampionSlotSelectUpdater(it, slot, model, position))
        }
    }
}
