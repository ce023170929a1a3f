/*
 * Drives a summoner search screen: text typed into the search field is debounced and either looked
 * up by name in the saved region or, when blank, replaced by the stored recent searches. Results
 * are published as a single ViewState flow that always carries a region. A second collector
 * rewrites the favorite flags of the shown summoners whenever the stored favorites change.
 * Dismiss, favorite and recent-search removal actions are handed to suspending helpers that run in
 * viewModelScope and receive this instance.
 */
package com.solvirex.tacter.tft.lol.sections.players.search

import logging.Logger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvirex.tacter.tft.lol.model.LOLSummoner
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import app.db.transaction.LOLSummonerRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.solvirex.tacter.tft.platform.analytics.events.lol.LolSearchScreen
import tortetec.addSummonerFavoriteCoroutine
import tortetec.closeDialogCoroutine
import tortetec.removeFromRecentSearchesCoroutine
import app.settings.RegionResolver
import app.settings.RegionStore

class LOLTorteTecViewModel(
    val summonerRepository: LOLSummonerRepository,
    private val getSavedRegion: RegionResolver,
    private val setSavedRegion: RegionStore,
    val analyticsTracker: Logger,
) : ViewModel() {

    // Starts in the loading state for the saved region.
    private val _state = MutableStateFlow<ViewState>(
        ViewState.LoadingSearches(getSavedRegion.getRegion()),
    )
    /**
     * Read-only view of _state; every state change in this class goes through _state.update.
     */
    val state: StateFlow<ViewState> get() = _state

    private val _events = MutableSharedFlow<ViewEvent>()
    val events: MutableSharedFlow<ViewEvent> get() = _events

    /**
     * As a StateFlow it ignores assignments equal to its current value, so setting the same text
     * again does not start a new lookup.
     */
    private val searchQuery = MutableStateFlow("")

    init {
        // Because searchQuery starts at "", the debounced flow emits the blank value 500 ms after
        // creation, so the screen first shows recent searches. Typing "ab" then "abc" within 500
        // ms runs only one search, for "abc". onEach runs sequentially, so the next debounced text
        // is handled only after the current lookup or load finishes.
        searchQuery
            .debounce(500)
            .onEach {
                // Whitespace-only text counts as blank and loads recent searches instead of
                // searching.
                if (it.isNotBlank()) {
                    searchSummoner(it)
                } else {
                    loadRecentSearches()
                }
            }
            .launchIn(viewModelScope)

        // Keep the favorite flags of the shown summoners in sync with the stored favorites.
        summonerRepository.localDataSource.observeFavoritesChanges()
            .distinctUntilChanged()
            .onEach { favorites ->
                _state.update { current ->
                    when (current) {
                        is ViewState.SummonerFound ->
                            current.copy(
                                summoner = current.summoner.copy(
                                    isFavorite = favorites
                                        .firstOrNull { it.id == current.summoner.id }
                                        ?.isFavorite ?: false,
                                ),
                            )
                        is ViewState.SummonerEmpty ->
                            current.copy(
                                recentSearches = current.recentSearches.map { summoner ->
                                    summoner.copy(
                                        isFavorite = favorites.any { it.id == summoner.id },
                                    )
                                },
                            )
                        else -> current
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /** The search field's text; a new text restarts the 500 ms debounce. */
    fun onTextInputChange(text: String) {
        searchQuery.value = text
    }

    /**
     * Each of these actions is launched in viewModelScope, so the helper is cancelled when the
     * view model is cleared.
     */
    fun closeDialog() {
        viewModelScope.launch { closeDialogCoroutine(this@LOLTorteTecViewModel) }
    }

    fun addSummonerFavorite(summoner: LOLSummoner, from: LolSearchScreen) {
        viewModelScope.launch { addSummonerFavoriteCoroutine(summoner, this@LOLTorteTecViewModel, from) }
    }

    fun removeFromRecentSearches(summoner: LOLSummoner) {
        viewModelScope.launch { removeFromRecentSearchesCoroutine(this@LOLTorteTecViewModel, summoner) }
    }

    /** Saves the region and shows it in the current state. */
    fun changeRegion(region: SummonerRegion) {
        // Only stores the region and relabels the current state; the current query is not looked
        // up again in the new region.
        setSavedRegion.saveRegion(region)
        _state.update { it.withRegion(region) }
    }

    private suspend fun loadRecentSearches() {
        // first() takes a single snapshot, so later changes to the recent list do not update this
        // state; only favorite flags are refreshed by the collector in init.
        val recentFavorites = summonerRepository.localDataSource.getRecentSearches()
            .first()
        _state.update {
            ViewState.SummonerEmpty(
                recentSearches = recentFavorites,
                region = getSavedRegion.getRegion(),
            )
        }
    }

    private suspend fun searchSummoner(summonerName: String) {
        // Loading replaces the current state before the lookup, and the region is read again at
        // each step.
        _state.update { ViewState.Loading(region = getSavedRegion.getRegion()) }

        val result = summonerRepository.findSummonerByName(getSavedRegion.getRegion(), summonerName)
        // Any failure, whatever its cause, becomes SummonerNotFound carrying the typed name.
        if (result.isSuccess) {
            handleTorteTecSuccess(result.getOrThrow())
        } else {
            _state.update {
                ViewState.SummonerNotFound(summonerName = summonerName, region = getSavedRegion.getRegion())
            }
        }
    }

    private suspend fun handleTorteTecSuccess(summoner: LOLSummoner) {
        // The favorite flag is taken from the stored favorite ids at lookup time; later changes
        // reach this state through the collector in init.
        val isFavorite = summonerRepository.getAllFavoritesId().contains(summoner.id)
        _state.update {
            ViewState.SummonerFound(
                summoner = summoner.copy(isFavorite = isFavorite),
                region = getSavedRegion.getRegion(),
            )
        }
    }

    /**
     * Every state carries the region, and withRegion lets changeRegion swap it without knowing
     * which state is current; each subclass implements it with its data class copy.
     */
    sealed class ViewState(open val region: SummonerRegion) {
        abstract fun withRegion(region: SummonerRegion): ViewState

        data class LoadingSearches(override val region: SummonerRegion) : ViewState(region) {
            override fun withRegion(region: SummonerRegion) = copy(region = region)
        }

        data class Loading(override val region: SummonerRegion) : ViewState(region) {
            override fun withRegion(region: SummonerRegion) = copy(region = region)
        }

        data class SummonerFound(val summoner: LOLSummoner, override val region: SummonerRegion) :
            ViewState(region) {
            override fun withRegion(region: SummonerRegion) = copy(region = region)
        }

        data class SummonerNotFound(val summonerName: String, override val region: SummonerRegion) :
            ViewState(region) {
            override fun withRegion(region: SummonerRegion) = copy(region = region)
        }

        data class SummonerEmpty(
            val recentSearches: List<LOLSummoner>,
            override val region: SummonerRegion,
        ) : ViewState(region) {
            override fun withRegion(region: SummonerRegion) = copy(region = region)
        }
    }

    sealed class ViewEvent {
        object None : ViewEvent()
    }
}
