/*
 * Champion selection callback that replaces the view model's state with a SelectChampionUpdate
 * built from the current content and the chosen champion, which may be null.
 */
package composition.detail

import app.tft.comp.Champion
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorFragment
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorViewModel

class ChampionSelectAction(private val fragment: DraroDorFragment) : Function1<Champion?, Unit>{
    override fun invoke(champion: Champion?) =
        with(fragment.viewModel) {
            val currentState = state
            // Selections are dropped unless the screen is showing content.
            if(currentState is DraroDorViewModel.UiState.Content)
                updateState(SelectChampionUpdate(currentState, champion))
            Unit
        }
}
