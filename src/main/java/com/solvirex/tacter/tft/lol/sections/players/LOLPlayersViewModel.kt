/*
 * Holds the state of a favorite-players screen: a state flow that starts as Loading with no
 * summoners and the saved region, and a shared flow of one-off events. On creation it subscribes
 * to the repository's favorites changes through a PlayersCollector, then asks the repository to
 * refresh the local favorites, so what arrives on that stream is handled by the collector and not
 * by code here. Each screen action builds a coroutine object from this view model and runs it in
 * viewModelScope. Those objects receive the view model itself, so its public flows, repository and
 * region stores are open to them.
 */
package com.solvirex.tacter.tft.lol.sections.players

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.lol.model.Summoner
import app.lol.players.PlayersCollector
import app.lol.players.GoToSummonerDetailsCoroutine
import app.lol.players.GoToTacterProCoroutine
import app.lol.players.GoToTorteTecCoroutine
import app.lol.players.OnMenuClickCoroutine
import app.lol.players.RemoveFavoriteCallbackCoroutine
import purchase.PurchaseManager
import app.db.transaction.LOLSummonerRepository as SummonerRepository
import app.settings.RegionResolver
import app.settings.RegionStore

class LOLPlayersViewModel(
    val summonerRepository: SummonerRepository,
    private val getSavedRegion: RegionResolver,
    private val setSavedRegion: RegionStore,
    private val subscriptionStatusStateHolder: PurchaseManager
) : ViewModel() {

    /**
     * The region resolver is read once, when this initial state is built; a region saved later is
     * not picked up by this read.
     */
    private val _state = MutableStateFlow<ViewState>(
        ViewState.Loading(
            summoners = emptyList(),
            selectedRegion = getSavedRegion.getRegion()
        )
    )
    /**
     * Returns the same mutable flow as _state, so any code holding this view model can set the
     * state value directly.
     */
    val state: MutableStateFlow<ViewState>
        get() = _state

    /**
     * Created with no replay and no buffer, so emit suspends until each current subscriber has
     * taken the event, and an event emitted while nobody collects is lost.
     */
    private val _events = MutableSharedFlow<Event>()
    val events: MutableSharedFlow<Event>
        get() = _events

    /** The region stores under the names the screen and PlayersCollector read. */
    val savedRegionGetter: RegionResolver get() = getSavedRegion
    val savedRegionSetter: RegionStore get() = setSavedRegion

    // The screen's actions, each handed on to its coroutine class.
    suspend fun removeFavoriteSummoner(summoner: Summoner) =
        RemoveFavoriteCallbackCoroutine(this, summoner)(viewModelScope)

    suspend fun goToSummonerDetailsCoroutine(summoner: Summoner) =
        GoToSummonerDetailsCoroutine(this, summoner)(viewModelScope)

    suspend fun goToTorteTecCoroutine() = GoToTorteTecCoroutine(this)(viewModelScope)

    suspend fun onMenuClickCoroutine() = OnMenuClickCoroutine(this)(viewModelScope)

    suspend fun goToTacterProCoroutine() = GoToTacterProCoroutine(this)(viewModelScope)

    /**
     * A getter, not a stored field: each read constructs a fresh PlayersCollector bound to this
     * view model.
     */
    private val players: FlowCollector<List<Summoner>>
        get() = PlayersCollector(this)

    init {
        // Runs in viewModelScope, so the collection started inside is cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            collectFavorites()
        }
    }

    // Collects the favorite summoners, then asks the repository to refresh them.
    private suspend fun collectFavorites() {
        // The collection runs in its own child coroutine because collecting a change stream can go
        // on indefinitely; launching it keeps the repository update on the next line from waiting
        // behind it.
        viewModelScope.launch {
            summonerRepository.localDataSource.observeFavoritesChanges()
                .collect(players)
        }
        // Called after the collection coroutine has been launched, and any return value is
        // discarded.
        summonerRepository.updateLocalDataFavorites()
    }

    /**
     * Every state carries both the summoner list and the selected region, so consumers can read
     * them without checking which case they have.
     */
    sealed class ViewState(
        open val summoners: List<Summoner>,
        open val selectedRegion: SummonerRegion,
    ) {
        // Returns a state of the same kind for the given favorites and region.
        abstract fun withFavorites(favorites: List<Summoner>, region: SummonerRegion): ViewState

        data class Loading(
            override val summoners: List<Summoner>,
            override val selectedRegion: SummonerRegion
        ) : ViewState(summoners, selectedRegion) {
            override fun withFavorites(favorites: List<Summoner>, region: SummonerRegion): ViewState =
                Loading(favorites, region)
        }

        /**
         * Always holds an empty summoner list; only the region varies.
         */
        data class Empty(
            override val selectedRegion: SummonerRegion
        ) : ViewState(
            summoners = emptyList(),
            selectedRegion = selectedRegion
        ) {
            /**
             * Drops the given favorites, so Empty.withFavorites(listOf(a), r) yields Empty(r) with
             * no summoners, while Content.withFavorites(listOf(a, b), r) keeps both.
             */
            override fun withFavorites(favorites: List<Summoner>, region: SummonerRegion): ViewState =
                Empty(region)
        }

        data class Content(
            override val summoners: List<Summoner>,
            override val selectedRegion: SummonerRegion
        ) : ViewState(summoners, selectedRegion) {
            override fun withFavorites(favorites: List<Summoner>, region: SummonerRegion): ViewState =
                Content(favorites, region)
        }
    }

    /**
     * One-off signals sent through the events flow; only GoToSummonerDetails carries data, the id,
     * name and region of a summoner.
     */
    sealed class Event {
        data class GoToSummonerDetails(
            val summonerId: String,
            val summonerName: String,
            val region: SummonerRegion,
        ) : Event()
        object Refresh : Event()
        object Back : Event()
        object AddSummoner : Event()
    }
}
