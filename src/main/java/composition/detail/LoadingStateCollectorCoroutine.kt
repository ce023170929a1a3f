/*
 * Keeps the paid-user flag of a Content state in step with each subscription emission.
 */
package composition.detail

import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorViewModel

/**
 * Copies the subscription flag into the current content state.
 */
internal fun loadingStateCollector(
    viewModel: DraroDorViewModel,
    hasSubscription: Boolean,
) {
    val oldState = viewModel.getState()
    // Empty and Error states are left untouched, so a flag that arrives before Content exists is
    // dropped.
    if (oldState is DraroDorViewModel.UiState.Content) {
        val newState: DraroDorViewModel.UiState =
            oldState.copy(isPaidUser = hasSubscription)
        viewModel.updateViewState { newState }
    }
}
