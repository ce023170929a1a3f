/*
 * Searches for a summoner by name and region, moving the view model's UI state from Loading to
 * SummonerFound or SummonerNotFound.
 */
package app.onboarding.summoner

import app.summoner.Result
import com.solvirex.tacter.tft.sections.onboarding.view.summoner.OnBoardingSummonerViewModel
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion

internal suspend fun FindSummonerCoroutine(
    model: OnBoardingSummonerViewModel,
    summonerName: String,
    region: SummonerRegion,
) {
    model.uiState.value = OnBoardingSummonerViewModel.UiState.Loading(summonerName, region)

    // On success the found state takes its region from getSavedRegion rather than the region
    // argument; on error the typed name and region are kept.
    when (val result = model.repository.findSummonerByName(region, summonerName)) {
        is Result.Success -> model.uiState.value = OnBoardingSummonerViewModel.UiState.SummonerFound(
            result.data,
            model.getSavedRegion.getRegion(),
        )

        is Result.Error -> model.uiState.value =
            OnBoardingSummonerViewModel.UiState.SummonerNotFound(summonerName, region)
    }
}
