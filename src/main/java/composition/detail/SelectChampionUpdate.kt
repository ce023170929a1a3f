package composition.detail

import app.tft.comp.Champion
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorViewModel

/**
 * The details content with [champion] as the selected champion; the rest of the content stays.
 */
class SelectChampionUpdate(
    private val state: DraroDorViewModel.UiState.Content,
    private val champion: Champion?,
) : (DraroDorViewModel.UiState) -> DraroDorViewModel.UiState {
    override fun invoke(current: DraroDorViewModel.UiState): DraroDorViewModel.UiState =
        state.copy(selectedChampion = champion)
}
