/*
 * State reducer that ignores the incoming state and returns the captured content with its selected
 * champion cleared.
 */
package composition.detail

import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorViewModel

class ViewStateUpdater2(private val content: DraroDorViewModel.UiState.Content) :
    Function1<DraroDorViewModel.UiState, DraroDorViewModel.UiState> {
    override fun invoke(state: DraroDorViewModel.UiState): DraroDorViewModel.UiState { return content.copy(selectedChampion =  null) }
}
