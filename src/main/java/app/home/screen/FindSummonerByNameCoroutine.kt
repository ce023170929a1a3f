/*
 * Looks up a summoner by name in the given region through the view model's repository and writes
 * the outcome into uiState as an EmptyState. On Success the summoner data is mapped with
 * toMatchSummary into SummonerFound; on Failure the searched name is kept in SummonerNotFound.
 */
package app.home.screen

import app.summoner.SummonerResult
import app.ui.util.toMatchSummary
import com.solvirex.tacter.tft.sections.home.HomeViewModel
import com.solvirex.tacter.tft.sections.home.HomeViewModel.SearchState
import com.solvirex.tacter.tft.sections.home.HomeViewModel.UiState
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion

suspend fun findSummonerByNameCoroutine(viewModel: HomeViewModel, region: SummonerRegion, summonerName: String) {
    val summonerResult = viewModel.summonerRepository.findSummonerByName(
        region,
        summonerName
    )
    // In both branches the stored region comes from state, not from the region argument used for
    // the lookup, and subscription status is read at the moment of writing.
    when (summonerResult) {
        is SummonerResult.Success -> viewModel.uiState.value = UiState.EmptyState(
            viewModel.state.value.region,
            SearchState.SummonerFound(summonerResult.data.toMatchSummary()),
            viewModel.subscriptionStatusStateHolder.getSubscriptionStatus(),
        )

        is SummonerResult.Failure -> viewModel.uiState.value = UiState.EmptyState(
            viewModel.state.value.region,
            SearchState.SummonerNotFound(name = summonerName),
            viewModel.subscriptionStatusStateHolder.getSubscriptionStatus(),
        )
    }
}
