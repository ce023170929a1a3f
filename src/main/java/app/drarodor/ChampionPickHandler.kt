/*
 * Callback that stores a picked champion, or null, as selectedChampion in the view model's Content
 * state.
 */
package app.drarodor

import app.tft.comp.Champion
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorFragment
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorViewModel

internal class ChampionPickHandler(
    private val fragment: MyDraroDorFragment,
) : (Champion?) -> Unit {
    override fun invoke(champion: Champion?) {
        with(fragment.viewModel) {
            // State is read once into viewState and the copy is built from it; in any state other
            // than Content the pick is dropped.
            when (val viewState = state) {
                is MyDraroDorViewModel.ViewState.Content -> {
                    updateViewState {
                        viewState.copy(selectedChampion = champion)
                    }
                }
                else -> Unit
            }
        }
    }
}
