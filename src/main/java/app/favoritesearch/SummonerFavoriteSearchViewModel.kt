/*
 * Drives a summoner search screen: it publishes a SearchState through a state flow and one-off
 * navigation requests through a shared flow. The summoners list holds the full records behind the
 * items on screen, either the recent searches or the single search result, and favorite toggling
 * and navigation look records up there by summonerId. Every public action starts a coroutine on
 * the IO dispatcher. Recent searches load once at construction, and each favorite change or
 * removal ends by reloading whatever the screen is showing.
 */
package app.favoritesearch

import analytics.AnalyticsEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.solvirex.tacter.tft.platform.analytics.events.SummonerScreen
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import app.state.Outcome
import app.di.ProfileComponentHolder
import favorites.FavoriteSummoner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import mapping.toFavoriteSummoner
import players.PlayersRepository
import app.hilt.profile.ProfileRepository
import app.tft.TFTSummonerV2 as TftSummoner

class SummonerFavoriteSearchViewModel constructor(
    private val playersRepository: PlayersRepository,
    private val favoritesRepository: ProfileRepository,
    private val tracker: Logger,
    private val region: SummonerRegion,
) : ViewModel() {

    /**
     * Replaced together with each new list or result. The lookups below use first, which throws
     * NoSuchElementException when the clicked id is not in this list.
     */
    private var summoners = listOf<TftSummoner>()

    sealed class SearchState {
        object InitialState : SearchState()
        object SearchingState : SearchState()
        data class SummonerEmpty(val recentSearches: List<FavoriteSummoner>) : SearchState()
        data class SummonerNotFound(val summonerName: String) : SearchState()
        data class SummonerFound(val summoner: FavoriteSummoner) : SearchState()
    }

    sealed class NavigationEvent {
        data class NavigateToSummonerDetails(
            val summonerId: String,
            val summonerPuuid: String,
            val summonerName: String,
        ) : NavigationEvent()
    }

    interface ViewModelDependencies

    val _state = MutableStateFlow<SearchState>(SearchState.InitialState)

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped rather than
     * kept for a later collector.
     */
    val _events = MutableSharedFlow<NavigationEvent>()

    init {
        getRecentSearches()
    }

    fun getRecentSearches() {
        viewModelScope.launch(Dispatchers.IO) {
            val recentSearches = playersRepository.favoritesLocal.getRecentSearches()
            // An item counts as a favorite only if its summonerId is among the non-empty stored
            // favorite ids.
            val savedFavoriteSummonersIds = playersRepository.getAllFavoritesId().filter { it.isNotEmpty() }
            val state = _state.value
            // Recent searches only replace the initial or the recent-searches screen
            if (state is SearchState.InitialState || state is SearchState.SummonerEmpty) {
                summoners = recentSearches
                _state.value = SearchState.SummonerEmpty(
                    recentSearches = recentSearches.map {
                        // The second argument is false here and true for a direct search result,
                        // which later decides the screen reported in analytics.
                        it.toFavoriteSummoner(it.summoner.summonerId in savedFavoriteSummonersIds, false)
                    },
                )
            }
        }
    }

    private suspend fun handleTorteTecSuccess(summoner: TftSummoner) {
        val isFavoriteSummoner: Boolean = playersRepository.getAllFavoritesId().contains(summoner.summoner.summonerId)
        _state.value = SearchState.SummonerFound(
            summoner = summoner.toFavoriteSummoner(isFavoriteSummoner, true),
        )
    }

    fun searchSummoner(summonerName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Setting SearchingState first also stops a recent-searches load that finishes during
            // the lookup from replacing the result.
            _state.value = SearchState.SearchingState
            val result = playersRepository.findSummonerByName(region, summonerName)
            when (result) {
                is Outcome.Success -> {
                    val summoner = result.data
                    // The list is set before the state is published, so a click on the shown
                    // result can always find its record.
                    summoners = listOf(summoner)
                    handleTorteTecSuccess(summoner)
                }
                is Outcome.Failure -> _state.value = SearchState.SummonerNotFound(
                    summonerName = summonerName,
                )
            }
        }
    }

    fun handleFavoriteClick(summoner: FavoriteSummoner) {
        viewModelScope.launch(Dispatchers.IO) {
            val selected = summoners.first { it.summoner.summonerId == summoner.summonerId }
            // The flag shown on screen decides whether the click removes or adds the favorite.
            if (summoner.isFavorite) {
                playersRepository.removeSummonerFromFavorites(selected)
            } else {
                playersRepository.addSummonerToFavorites(selected)
                // The count is taken after the add, so it includes the new favorite; with two
                // saved before, 3 is logged.
                val playersCount = playersRepository.getAllFavoritesId().filter { it.isNotEmpty() }.size
                tracker.logIfEnabled(
                    AnalyticsEvent.MatchClicked(
                        name = summoner.summonerName,
                        numberOfFavorites = playersCount,
                        isSearcher = if (summoner.isSearched) {
                            SummonerScreen.SUMMONER_SEARCHER
                        } else {
                            SummonerScreen.RECENT_SEARCHES
                        },
                    ),
                )
            }
            // The state is read after the repository call. A recent-searches list is reloaded,
            // while a found summoner is searched again by name, which goes back through
            // SearchingState and repeats the lookup. Any other state is left as it is.
            val state = _state.value
            when (state) {
                is SearchState.SummonerEmpty -> {
                    getRecentSearches()
                }
                is SearchState.SummonerFound -> {
                    searchSummoner(summoner.summonerName)
                }
                else -> Unit
            }
        }
    }

    fun navigateToSummonerDetails(summoner: FavoriteSummoner) {
        viewModelScope.launch(Dispatchers.IO) {
            // This is true only when the profile loads as a Profile whose summonerIds contain this
            // summoner; every other result counts as false.
            val isAlreadyProfile = when (val profileResult = favoritesRepository.getUserProfile()) {
                is ProfileRepository.Result.Success.Profile -> {
                    summoner.summonerId in profileResult.profile.summonerIds
                }
                else -> false
            }
            tracker.logIfEnabled(
                AnalyticsEvent.SummonerOpened(
                    isFavorite = summoner.isFavorite,
                    summonerName = summoner.summonerName,
                    inProfile = isAlreadyProfile,
                ),
            )
            // The stored record supplies the puuid, which FavoriteSummoner does not carry; the
            // name comes from the clicked item.
            val selected = summoners.first { it.summoner.summonerId == summoner.summonerId }
            _events.emit(
                NavigationEvent.NavigateToSummonerDetails(
                    summonerId = selected.summoner.summonerId,
                    summonerPuuid = selected.summoner.puuid,
                    summonerName = summoner.summonerName,
                ),
            )
        }
    }

    fun removeRecent(summoner: FavoriteSummoner) {
        viewModelScope.launch(Dispatchers.IO) {
            playersRepository.favoritesLocal.removeRecentSearch(summoner.summonerId)
            // getRecentSearches starts its own coroutine, so the list updates after this one has
            // finished.
            getRecentSearches()
        }
    }

    /**
     * Ignores modelClass and always builds this ViewModel for the given region, then casts it to
     * T.
     */
    class SummonerFavoriteSearchViewModelFactory(
        private val dependencies: ViewModelDependencies,
        private val region: SummonerRegion,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The dependencies object must also be a ProfileComponentHolder, or this cast throws
            // ClassCastException.
            val component = (dependencies as ProfileComponentHolder).appComponent
            return SummonerFavoriteSearchViewModel(
                playersRepository = component.appComponent.summonerRepositoryProvider.get(),
                favoritesRepository = component.createRatingRepository(),
                tracker = component.appComponent.analyticsTrackerProvider.get(),
                region = region,
            ) as T
        }
    }
}
