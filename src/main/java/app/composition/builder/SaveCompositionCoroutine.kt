/*
 * Sends one event: Clear while positions are pending, otherwise the result of saveComposition,
 * which runs only in that case.
 */
package app.composition.builder

import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel

suspend fun saveCompositionCoroutine(
    viewModel: CompositionBuilderViewModel,
    state: CompositionBuilderViewModel.ViewState.Content,
) {
    viewModel.sendEvent(
        if (state.positions.isNotEmpty()) {
            CompositionBuilderViewModel.UiEvent.Clear
        } else viewModel.saveComposition()
    )
}
