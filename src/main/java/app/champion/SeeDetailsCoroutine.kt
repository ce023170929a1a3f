/*
 * Sends a ChampionClicked event, imported here as ShowBriraFen, carrying the champion selected in
 * the given Loaded state.
 */
package app.champion

import com.solvirex.tacter.tft.sections.champions.championList.ChampionListViewModel
import com.solvirex.tacter.tft.sections.champions.championList.ChampionListViewModel.DetailsState.ChampionSelected
import com.solvirex.tacter.tft.sections.champions.championList.ChampionListViewModel.ChampionEvent.ChampionClicked as ShowBriraFen
import com.solvirex.tacter.tft.sections.champions.championList.ChampionListViewModel.ViewState

internal class SeeDetailsCoroutine(
    private val model: ChampionListViewModel,
    private val state: ViewState.Loaded
) {
    suspend fun invokeSuspend(): Unit {
        (state.briraFenState as ChampionSelected).champion.also {
            model.sendEvent(ShowBriraFen(it))
        }
    }
}
