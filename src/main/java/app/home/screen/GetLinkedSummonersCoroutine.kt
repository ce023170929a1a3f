/*
 * Loads the user profile and acts only on a Profile success. If the profile has linked summoner
 * ids, the ids are stored on the view model and one of them is selected and loaded. If it has
 * none, uiState becomes EmptySummoners with a reset search. Any other result leaves state
 * unchanged.
 */
package app.home.screen

import app.hilt.profile.ProfileRepository
import com.solvirex.tacter.tft.sections.home.HomeViewModel
import com.solvirex.tacter.tft.sections.home.HomeViewModel.SearchState
import com.solvirex.tacter.tft.sections.home.HomeViewModel.UiState

suspend fun getLinkedSummonersCoroutine(viewModel: HomeViewModel, summonerName: String) {
    when (
        val profileResult = viewModel.profileRepository.getUserProfile()
    ) {
        is ProfileRepository.Result.Success.Profile -> {
            val summonerIds = profileResult.profile.summonerIds

            if (summonerIds.isNotEmpty()) {
                // Stored before the call because selectSummonerCoroutine later passes this same
                // field to selectAndLoadSummoner.
                viewModel.linkedSummonerIds = summonerIds
                selectAndLoadSummoner(viewModel, viewModel.linkedSummonerIds, summonerName)
            } else {
                viewModel.uiState.value = UiState.EmptySummoners(
                    regionSelected = viewModel.uiState.value.region,
                    torteTecState = SearchState.SearchReset,
                    isProMember = viewModel.subscriptionStatusStateHolder.isConnected(),
                )
            }
        }
        else -> {
        }
    }
}
