/*
 * Turns the selected champion of a content state into a NavigateToBriraFen event; nothing is sent
 * when no champion is selected.
 */
package composition.detail

import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorViewModel

suspend fun navigateToBriraFen(
    impl: DraroDorViewModel,
    content: DraroDorViewModel.UiState.Content
) {
    // The elvis return leaves the function early when selectedChampion is null, so no event is
    // built or sent.
    val event = DraroDorViewModel.Event.NavigateToBriraFen(content.selectedChampion ?: return)
    impl.sendEvent(event)
}
