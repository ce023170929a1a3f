/*
 * State update function that yields the captured Content state with selectedChampion cleared.
 */
package app.drarodor

import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorViewModel

internal class ClearChampionViewStateUpdate(
    private val viewState: MyDraroDorViewModel.ViewState.Content,
) : (MyDraroDorViewModel.ViewState) -> MyDraroDorViewModel.ViewState {
    /**
     * The current argument is not read, so the result always derives from the Content captured at
     * construction.
     */
    override fun invoke(current: MyDraroDorViewModel.ViewState): MyDraroDorViewModel.ViewState {
        return viewState.copy(selectedChampion = null)
    }
}
