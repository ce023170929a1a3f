/*
 * Emits DialogDismissed on navigationEvents only when the current uiState is Content; in any other
 * state it returns without emitting.
 */
package app.home.screen

import com.solvirex.tacter.tft.sections.home.HomeViewModel
import com.solvirex.tacter.tft.sections.home.HomeViewModel.DialogState
import com.solvirex.tacter.tft.sections.home.HomeViewModel.UiState

suspend fun hideSummonersListCoroutine(viewModel: HomeViewModel) {
    if (viewModel.uiState.value is UiState.Content) {
        viewModel.navigationEvents.emit(DialogState.DialogDismissed)
    }
}
