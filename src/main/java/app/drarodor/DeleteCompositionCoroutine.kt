/*
 * Suspend function that only sends a Refresh action to the given view model.
 */
package app.drarodor

import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorViewModel

suspend fun deleteCompositionCoroutine(viewModel: MyDraroDorViewModel) {
    viewModel.sendEvent(MyDraroDorViewModel.ViewAction.Refresh)
}
