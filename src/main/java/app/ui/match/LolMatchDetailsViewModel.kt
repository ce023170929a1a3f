/*
 * Drives the match details screen for one match and one summoner. On creation it logs an analytics
 * event, then starts observing the stored match details together with the summoner record, and
 * then fetches the match remotely and persists it. The UI reads state, which starts as Loading and
 * changes only through the combine and updater steps that observation drives. One-off navigation
 * requests go out through events. The Factory builds every dependency from the holder's league
 * component.
 */
package app.ui.match

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import providers.MoshiProvider
import app.db.transaction.LOLSummonerRepository
import app.di.LeagueComponentHolder
import app.lol.model.Summoner
import app.state.Outcome
import app.state.fetchResource
import app.ui.matchstate.LOLMatchDetailsHeader as LolMatchDetailsHeader
import app.ui.matchstate.LOLMatchDetailsMatchup as LolMatchDetailsMatchup
import app.ui.matchstate.LOLMatchDetailsPerformance as LolMatchDetailsPerformance
import analytics2.AnalyticsEvent
import com.solvirex.tacter.tft.platform.analytics.events.lol.LOLSummonerDetailsTrigger
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lol.matchdetails.GetMatchDetailsReference
import lol.matchdetails.LOLMatchDetailsLocalDataSource as MatchDetailsLocalDataSource
import lol.matchdetails.MatchDetailsPersister
import lol.matchdetails.LOLMatchDetailsRemoteDataSource as MatchDetailsRemoteDataSource
import lol.matchdetails.LOLMatchDetailsRepository as MatchDetailsRepository
import lol.profile.LOLProfileRepository
import logging.Logger

/**
 * matchId keys both the remote fetch and the stored-details observation, while summonerId is used
 * for the analytics membership checks and for the local summoner lookup.
 */
class LolMatchDetailsViewModel(
    private val repository: MatchDetailsRepository,
    private val matchRepository: LOLSummonerRepository,
    private val analyticsTracker: Logger,
    private val favoritesSource: LOLProfileRepository,
    private val summonerId: String,
    private val summonerName: String,
    private val matchId: String
) : ViewModel() {

    /**
     * Stays Loading until the observation produces a state and MatchDetailsStateUpdater applies
     * it, because no code in this class assigns it directly.
     */
    private val _state: MutableStateFlow<MatchDetailsState> = MutableStateFlow(MatchDetailsState.Loading)

    val state: MutableStateFlow<MatchDetailsState> = _state

    /**
     * The flow has no replay and no buffer, so emit suspends until every current collector takes
     * the event, and an event emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<MatchDetailsEvent>()
    val events = _events

    init {
        // The three steps run in order inside one coroutine. Analytics waits for its two lookups,
        // so observing and fetching start only after both return. The two flows are then launched
        // as separate coroutines, the observer first, and they live until viewModelScope is
        // cancelled.
        viewModelScope.launch {
            trackMatchOpened()
            observeMatchDetails()
            fetchMatchDetails()
        }
    }

    private suspend fun fetchMatchDetails() {
        // The empty onEach throws away the fetched values, so the fetch only matters through its
        // mutation, which persists a non-null detail and skips a null one. The screen's data
        // arrives through observeMatchDetails, not from this call.
        fetchResource(
            function = GetMatchDetailsReference(remoteDataSource = repository.remoteDataSource)::invoke,
            arg = matchId,
            mutation = { detail -> detail?.let { MatchDetailsPersister(repository).invoke(it) } }
        ).onEach {}.launchIn(viewModelScope)
    }

    private suspend fun observeMatchDetails() {
        // When receiving new data, do the mapping to get the MatchDetailsState
        repository.observeMatchDetails(matchId).combine(
            matchRepository.localDataSource.findSummonerById(summonerId)
        ) { matchDetails, summoner ->
            MatchDetailsCombineFunction(this@LolMatchDetailsViewModel).invoke(matchDetails, summoner)
        }.onEach { newState ->
            MatchDetailsStateUpdater(this@LolMatchDetailsViewModel).invoke(newState)
        }.launchIn(viewModelScope)
    }

    private suspend fun trackMatchOpened() {
        val summoners: Outcome<List<String>> = favoritesSource.getLOLLinkedSummoners()
        // Suppose the linked summoners are ["a", "b"] and summonerId is "b": the result is true. A
        // Failure counts as false, so the event is still logged.
        val ownSummoner: Boolean = when (summoners) {
            is Outcome.Failure -> {
                false
            }
            is Outcome.Success -> {
                summoners.data.contains(summonerId)
            }
        }
        // True only when summonerId is among the stored favorite ids, which are checked separately
        // from the linked summoners above.
        val favoriteId: Boolean = matchRepository.getAllFavoritesId().contains(summonerId)
        analyticsTracker.logIfEnabled(
            AnalyticsEvent.DidClickLolMatch(
                matchId,
                summonerName,
                ownSummoner,
                favoriteId
            )
        )
    }

    fun goToTacterPro() {
        viewModelScope.launch {
            _events.emit(MatchDetailsEvent.GoToTacterPro)
        }
    }

    fun navigateUp() {
        viewModelScope.launch {
            _events.emit(MatchDetailsEvent.NavigateUp)
        }
    }

    fun navigateToSummonerDetails(summoner: Summoner) {
        viewModelScope.launch {
            // Only the id, name and region are taken from the summoner, and the trigger is always
            // MATCH_DETAILS for events sent from this screen.
            _events.emit(
                MatchDetailsEvent.GoToSummonerDetails(
                    summonerId = summoner.id,
                    summonerName = summoner.name,
                    region = summoner.region,
                    trigger = LOLSummonerDetailsTrigger.MATCH_DETAILS
                )
            )
        }
    }

    sealed class MatchDetailsEvent {
        data class GoToSummonerDetails(
            val summonerId: String,
            val summonerName: String,
            val region: SummonerRegion,
            val trigger: LOLSummonerDetailsTrigger,
        ) : MatchDetailsEvent()
        object GoToTacterPro : MatchDetailsEvent()
        object NavigateUp : MatchDetailsEvent()
    }

    sealed class MatchDetailsState {
        object Idle : MatchDetailsState()
        object Error : MatchDetailsState()
        object Loading : MatchDetailsState()
        data class Content(
            val header: LolMatchDetailsHeader,
            val matchPerformance: LolMatchDetailsPerformance,
            val matchUps: List<LolMatchDetailsMatchup>
        ) : MatchDetailsState()
    }

    class Factory(
        private val effectEmitterHolder: MatchDetailsEffect,
        private val summonerId: String,
        private val summonerName: String,
        private val matchId: String,
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // effectEmitterHolder must also implement LeagueComponentHolder, or this cast throws
            // ClassCastException. modelClass is never consulted, so the result is always a
            // LolMatchDetailsViewModel cast to T.
            val component = (effectEmitterHolder as LeagueComponentHolder)
                .appComponent
            // The match details repository is built here from two parts: a remote source made from
            // the API service and the auth repository, and a local source made from the local DAO
            // and a Moshi instance.
            return LolMatchDetailsViewModel(
                repository = MatchDetailsRepository(
                    MatchDetailsRemoteDataSource(
                        component.appComponent.createApiService(),
                        component.appComponent.createAuthRepository()
                    ),
                    MatchDetailsLocalDataSource(
                        component.appComponent.provideLocalDao(),
                        MoshiProvider.provideMoshi()
                    )
                ),
                matchRepository = component.createLolSummonerRepository(),
                analyticsTracker = component.appComponent.analyticsTrackerProvider.get(),
                favoritesSource = component.createLolHomeRepository(),
                summonerId = summonerId,
                summonerName = summonerName,
                matchId = matchId
            ) as T
        }
    }

    // Implemented by the holder that provides the league component to the factory
    interface MatchDetailsEffect
}
