/*
 * A DraroDor UI state reducer that returns a copy of the captured Content state with
 * selectedChampion set to the given champion; the state passed in is not read.
 */
package composition.detail

import app.tft.comp.Champion
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorViewModel

class ViewStateUpdater(
    private val state: DraroDorViewModel.UiState.Content,
    private val section: Champion
) : Function1<DraroDorViewModel.UiState, DraroDorViewModel.UiState> {

    override fun invoke(updateViewState: DraroDorViewModel.UiState): DraroDorViewModel.UiState {
        return state.copy(selectedChampion = section)
    }

}
