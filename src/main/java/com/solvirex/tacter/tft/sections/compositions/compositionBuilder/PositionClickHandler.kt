/*
 * Handles a click on a position list item: only while the activity's view model state is Content
 * does it apply a SelectSlotsUpdate built from that content, the model and the item; otherwise
 * nothing happens.
 */
package com.solvirex.tacter.tft.sections.compositions.compositionBuilder

import app.composition.builder.PositionListItem
import app.composition.builder.SelectSlotsUpdate

class PositionClickHandler(private val activity: CompositionBuilderActivity) :
    (PositionListItem) -> Unit {
    override fun invoke(headerItem: PositionListItem) {
        val model = activity
            .viewModel
        (model.state.let {
            if (it is CompositionBuilderViewModel.ViewState.Content) it else null
        })?.let {
            model.updateState(SelectSlotsUpdate(it, model, headerItem))
        }
    }
}
