/*
 * Holds the players screen's UI state and its one-off navigation events for favourite summoners.
 * State starts as Loading, and init loads favourites on the IO dispatcher through getAllFavorites
 * from the players package. A region change is saved to the region store, then copied into the
 * current Empty or Content state. Clicks and removals are passed to players-package functions
 * inside viewModelScope coroutines, so they are cancelled when the view model is cleared.
 */
package com.solvirex.tacter.tft.sections.players

import logging.Logger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import favorites.FavoriteSummoner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import players.PlayersRepository
import players.getAllFavorites
import players.handleSummonerClick
import players.removeFavorite
import app.hilt.profile.ProfileRepository
import app.settings.RegionResolver
import app.settings.RegionStore
import app.tft.TFTSummonerV2 as TftSummoner

class PlayersViewModel(
    val playersRepository: PlayersRepository,
    val profileRepository: ProfileRepository,
    val getSavedRegionUseCase: RegionResolver,
    private val changeSavedRegionUseCase: RegionStore,
    val analyticsTracker: Logger
) : ViewModel() {

    /**
     * Stays Loading until favourites loading sets Empty or Content.
     */
    val state = MutableStateFlow<UiState>(UiState.Loading)

    /**
     * The flow has no replay, so an event emitted while nothing collects is not delivered.
     */
    val events = MutableSharedFlow<Event>()

    init {
        viewModelScope.launch {
            // Favorites are loaded off the main thread.
            viewModelScope.launch(Dispatchers.IO) {
                getAllFavorites()
            }
        }
    }

    var favorites: List<TftSummoner> = listOf()

    fun navigateToTorteTec(region: SummonerRegion) {
        viewModelScope.launch {
            events.emit(Event.NavigateToTorteTec(region))
        }
    }

    /**
     * Saves the region picked in the players toolbar; the next favourites state shows it.
     */
    fun onRegionSelected(region: SummonerRegion) {
        changeSavedRegionUseCase.saveRegion(region)
        val current = state.value
        // Only Empty and Content carry a region, so during Loading the choice exists only in the
        // region store.
        if (current is UiState.Content) state.value = current.copy(region = region)
        if (current is UiState.Empty) state.value = current.copy(region = region)
    }

    fun removeFavoriteInBackground(torteTec: FavoriteSummoner) {
        // Removal runs on the IO dispatcher and is not awaited, so the caller returns at once.
        viewModelScope.launch(Dispatchers.IO) {
            removeFavorite(torteTec)
        }
    }

    fun handleFavoriteClick(torteTec: FavoriteSummoner) {
        viewModelScope.launch {
            handleSummonerClick(torteTec)
        }
    }

    /**
     * Empty and Content both carry the region shown in the toolbar.
     */
    sealed class UiState {
        object Loading : UiState()
        data class Empty(val region: SummonerRegion) : UiState()
        data class Content(
            val favorites: List<FavoriteSummoner>,
            val region: SummonerRegion,
            val isLoading: Boolean
        ) : UiState()
    }

    sealed class Event {
        data class NavigateToSummonerDetails(
            val summonerId: String,
            val summonerPuuid: String,
            val summonerName: String
        ) : Event()
        data class NavigateToTorteTec(val region: SummonerRegion) : Event()
    }
}
