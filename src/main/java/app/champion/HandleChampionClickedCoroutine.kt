/*
 * Handles a portrait click, acting only when the view state is Loaded. A click on the champion
 * that is already selected goes to cancelLoading. Any other click records the champion's position
 * in the current filter, marks it in the filter through an id predicate, and stores
 * ChampionSelected as the new details state.
 */
package app.champion

import app.tft.comp.Champion
import com.solvirex.tacter.tft.sections.champions.championList.ChampionIdPredicate
import com.solvirex.tacter.tft.sections.champions.championList.ChampionListViewModel
import com.solvirex.tacter.tft.sections.champions.championList.ChampionListViewModel.DetailsState.ChampionSelected
import com.solvirex.tacter.tft.sections.champions.championList.ChampionListViewModel.ViewState

internal class HandleChampionClickedCoroutine(
    private val model: ChampionListViewModel,
    private val champion: Champion
) {
    fun invokeSuspend(): Unit {
        // The state is read once; if it is anything other than Loaded, the click is ignored.
        val currentState = model.state
        if (currentState is ViewState.Loaded) {
            val detailsState = currentState.briraFenState
            // Clicking the already selected champion clears the selection
            if (detailsState is ChampionSelected && detailsState.champion.id == champion.id) {
                model.cancelLoading()
                return
            }
            // The position comes from the filter before the selection is applied to it.
            val position = currentState.filter.getPosition(champion)
            val newFilter = currentState.filter.withSelection(ChampionIdPredicate(champion.id))
            val newState = currentState.copy(filter = newFilter)
            // newState is built outside the lambda from the state read above, so the update
            // ignores whatever state the lambda receives.
            model.updateViewState {
                newState.copy(
                    briraFenState = ChampionSelected(champion, position)
                )
            }
        }
    }
}
