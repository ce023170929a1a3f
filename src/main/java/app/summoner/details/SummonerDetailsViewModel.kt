/*
 * Drives the summoner detail screen: construction starts work that reads the stored summoner,
 * refreshes it from the network into local storage, and fetches new matches. Each piece writes the
 * one shared state flow that the screen observes. Loading and polling flags are only copied onto
 * an existing Content state, so they are dropped while the state is Initial or Error. A nested
 * factory builds the repository and its data sources from the app component.
 */
package app.summoner.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.di.AppComponent
import app.di.MatchComponentHolder
import app.matches2.MatchesLocalDataSource
import app.matches2.MatchesRemoteDataSourceV2
import app.state.Outcome
import app.state.Resource2
import app.state.networkBoundResource
import app.summoner.SummonerNetworkDataSourceV2
import app.summoner.models.MatchListItem
import app.summoner.models.SummonerDetailState
import app.tft.TFTSummonerV2 as TftSummoner
import providers.MoshiProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger

class SummonerDetailsViewModel(
    val repository: SummonerDetailsRepository,
    val analyticsTracker: Logger,
    internal val summonerId: String,
    private val summonerPuuid: String,
    internal val summonerName: String,
) : ViewModel() {

    /**
     * Writable by code in the same module; observers get only the read-only state below.
     */
    internal val _state = MutableStateFlow<ViewState>(ViewState.Initial)
    val state: StateFlow<ViewState>
        get() = _state.asStateFlow()

    /**
     * With no replay, an event emitted while nothing collects is lost.
     */
    internal val navigationEvents = MutableSharedFlow<Navigation>()

    var job: Job? = null
    internal var matchesJob: Job? = null
    internal var moreMatchesExistOnServer = true
    internal var refreshCount = 0
    /**
     * Stays null until assigned elsewhere; the favorite click handler does nothing while it is
     * null.
     */
    var summoner: TftSummoner? = null
    /**
     * Starts true and is cleared once the match fetch reports Idle or Success.
     */
    private var matchesPending = true

    /**
     * All three only launch coroutines, so they start in this order but may finish in any order.
     */
    init {
        loadSummonerDetails()
        refreshLocalData()
        fetchNewMatches(polling = true)
    }

    fun fetchNewMatches(polling: Boolean) {
        // The outer IO coroutine just builds the flow; launchIn then collects it in
        // viewModelScope's own context.
        viewModelScope.launch(Dispatchers.IO) {
            // Repeated equal resources are skipped; on Loading the current match set is kept and
            // rewrapped as Loading, so the list stays visible.
            repository.getNewSummonerMatches(summonerId, summonerPuuid, polling).distinctUntilChanged().onEach { resource ->
                when (resource) {
                    is Resource2.Loading -> {
                        (_state.value as? ViewState.Content)?.let { content ->
                            _state.value = content.copy(matches = MatchListState.Loading(content.matches.matches))
                        }
                    }
                    is Resource2.Idle, is Resource2.Success -> {
                        matchesPending = false
                    }
                    else -> {}
                }
            }.launchIn(viewModelScope)
        }
    }

    fun loadSummonerDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            // A Success with null data resets to Initial, and a Failure shows Error; other
            // outcomes leave the state as it is.
            SummonerResultFlow(repository.matchDao.findSummonerById(summonerId)).distinctUntilChanged().collect { result ->
                if (result is Outcome.Success) {
                    val summonerData = result.data
                    if (summonerData != null) {
                        // Handling runs in its own coroutine so collection keeps going; a new one
                        // starts per emission, so they can overlap.
                        viewModelScope.launch(Dispatchers.IO) {
                            handleSummonerDetailSuccess(summonerData)
                        }
                    } else {
                        _state.value = ViewState.Initial
                    }
                } else if (result is Outcome.Failure<*>) {
                    _state.value = ViewState.Error
                }
            }
        }
    }

    fun refreshLocalData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Fetches the summoner with the profile API and saves it through the DAO; Loading sets
            // isPolling true, and any other resource sets it false.
            networkBoundResource(
                FindSummonerByIdReference(repository.profileApi), summonerId,
                saveCallResult = AddSummonerReference(repository.matchDao)
            ).distinctUntilChanged().onEach { resource ->
                if (resource is Resource2.Loading) {
                    (_state.value as? ViewState.Content)?.let {
                        _state.value = it.copy(isPolling = true)
                    }
                } else {
                    (_state.value as? ViewState.Content)?.let {
                        _state.value = it.copy(isPolling = false)
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    sealed class ViewState {
        data class Content(
            val data: SummonerDetailState,
            val matches: MatchListState,
            val showMoreMatchesButton: Boolean,
            val isPolling: Boolean
        ) : ViewState()
        object Error : ViewState()
        object Initial : ViewState()
    }

    /**
     * Both variants carry the same set, so moving from Loaded to Loading and back keeps the
     * matches shown.
     */
    sealed class MatchListState(open val matches: Set<MatchListItem>) {

        data class Loading(
            override val matches: Set<MatchListItem>
        ): MatchListState(matches)

        data class Loaded(
            override val matches: Set<MatchListItem>
        ): MatchListState(matches)
    }

    sealed class Navigation {
        data class NavigateToMatchDetails(
            val matchId: String,
            val summonerId: String,
            val summonerName: String
        ): Navigation()
    }

    /**
     * create does not look at modelClass; it always builds this view model and casts it to T.
     * dependencies must be a MatchComponentHolder, or the cast throws ClassCastException.
     */
    class SummonerDetailsViewModelFactory(
        private val dependencies: ComponentProvider,
        private val summonerId: String,
        private val summonerPuuid: String,
        private val summonerName: String
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ((dependencies as MatchComponentHolder).appComponent).run {
                // Each call builds a new repository, calling createApiService separately for each
                // remote data source.
                SummonerDetailsViewModel(
                    SummonerDetailsRepository(
                        AppComponent.createRepositoryWrapper(appComponent),
                        SummonerNetworkDataSourceV2(appComponent.createApiService()),
                        MatchesRemoteDataSourceV2(appComponent.createApiService()),
                        MatchesLocalDataSource(appComponent.provideSummonerDao(), MoshiProvider.provideMoshi()),
                        appComponent.createAuthRepository()
                    ),
                    appComponent.analyticsTrackerProvider.get(),
                    summonerId,
                    summonerPuuid,
                    summonerName
                )
            } as T
    }

    interface ComponentProvider
}
