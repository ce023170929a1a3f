/*
 * Sends ChampionSelected for the champion picked in the current content.
 */
package app.drarodor

import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorViewModel
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorViewModel.ViewAction
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorViewModel.ViewState

suspend fun MyDraroDorViewModel.navigateToChampionAction(content: ViewState.Content) {
    // A null selectedChampion returns from the whole function early, so no event is sent.
    sendEvent(ViewAction.ChampionSelected(content.selectedChampion ?: return))
}
