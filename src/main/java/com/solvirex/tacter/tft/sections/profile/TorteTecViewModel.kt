/*
 * Tracks summoner lookup state in a single StateFlow. The state starts Idle and switches to
 * LoadRegion when a saved region exists. After each lookup on viewModelScope it becomes
 * SummonerFound or SummonerNotFound. Add outcomes are typed as AddSummonerResult for the
 * addResults shared flow.
 */
package com.solvirex.tacter.tft.sections.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.RegionResolver
import app.settings.RegionStore
import app.summoner.Result
import app.summoner.SummonerRepositoryV2
import app.profile.model.SummonerEntry
import app.profile.model.toMatchSummary
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TorteTecViewModel(
    internal val summonerRepository: SummonerRepositoryV2,
    getSavedRegion: RegionResolver,
    internal val changeSavedRegion: RegionStore,
) : ViewModel() {

    val state = MutableStateFlow<UiState>(UiState.Idle)
    val addResults = MutableSharedFlow<AddSummonerResult>()

    sealed class AddSummonerResult {
        data class SummonerAdded(
            val summonerName: String,
            val summonerId: String,
            val region: String,
        ) : AddSummonerResult()

        data class SummonerAddError(val summonerName: String) : AddSummonerResult()
    }

    sealed class UiState {
        object Idle : UiState()
        data class LoadRegion(val region: SummonerRegion) : UiState()
        data class SummonerFound(val summoner: SummonerEntry.TorteTec) : UiState()
        data class SummonerNotFound(val summonerName: String, val region: SummonerRegion) : UiState()
    }

    init {
        // Load the saved region
        val savedRegion = getSavedRegion.getRegion()
        // With no saved region, the state stays Idle.
        if (savedRegion != null) {
            state.value = UiState.LoadRegion(savedRegion)
        }
    }

    fun findSummonerByName(
        region: SummonerRegion,
        summonerName: String,
    ) {
        // Each call starts its own coroutine, which is cancelled when the ViewModel is cleared; if
        // calls overlap, whichever finishes last sets the state.
        viewModelScope.launch {
            val result = summonerRepository.findSummonerByName(region, summonerName)
            // Result kinds other than Success and Error leave the state unchanged.
            if (result is Result.Success)
                state.value = UiState.SummonerFound(result.data.toMatchSummary())
            else if (result is Result.Error)
                // The searched name and region are kept with the failure state.
                state.value = UiState.SummonerNotFound(summonerName, region)
        }
    }

}
