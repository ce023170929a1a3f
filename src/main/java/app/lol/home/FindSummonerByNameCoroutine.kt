/*
 * Looks up a summoner by region and name through the repository. Whatever the result, the home
 * state becomes EmptySummoners, carrying either the found summoner or the name that failed.
 */
package app.lol.home

import com.solvirex.tacter.tft.lol.sections.home.LOLHomeViewModel
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class FindSummonerByNameCoroutine(
    private val viewModel: LOLHomeViewModel,
    private val region: SummonerRegion,
    private val name: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any failure of the lookup, not only a missing summoner, is shown as SummonerNotFound.
        val result = viewModel.summonerRepository.findSummonerByName(region, name)
        result.fold(
            onSuccess = { summoner ->
                viewModel.uiState.update {
                    // Keeps the previous state's region and reads the subscription connection
                    // status fresh each time. update may rerun this lambda if another writer
                    // changes the state at the same moment.
                    LOLHomeViewModel.UiState.EmptySummoners(
                        it.region,
                        LOLHomeViewModel.SearchState.SummonerFound(summoner),
                        viewModel.subscriptionStatusStateHolder.isConnected(),
                    )
                }
            },
            onFailure = {
                viewModel.uiState.update {
                    // Passes the searched name so the not-found state can show what was typed.
                    LOLHomeViewModel.UiState.EmptySummoners(
                        it.region,
                        LOLHomeViewModel.SearchState.SummonerNotFound(name),
                        viewModel.subscriptionStatusStateHolder.isConnected(),
                    )
                }
            },
        )
    }
}
