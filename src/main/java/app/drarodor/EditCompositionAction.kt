/*
 * Handles the edit request by only sending NavigateBack to the view, with no repository work.
 */
package app.drarodor

import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorViewModel
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorViewModel.ViewAction

suspend fun MyDraroDorViewModel.editCompositionAction() {
    sendEvent(ViewAction.NavigateBack)
}
