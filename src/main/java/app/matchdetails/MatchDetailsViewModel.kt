/*
 * Loads a TFT match by id, then follows live participant data for it and exposes the result as UI
 * state, with a count of summoners still loading, plus one-shot navigation effects. The Factory
 * builds the repository graph from an app component and passes in the route arguments. On each
 * Success or Loading emission of the match, observeMatch cancels the previous participant watch
 * and starts a new one over that match's summoner ids. The UI renders from uiState and navigates
 * on events.
 */
package app.matchdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.di.TierComponentHolder
import app.hilt.profile.ProfileRepository
import providers.MoshiProvider
import app.match.entity.MatchParticipant
import app.match.network.MatchDetailsLocalDataSource
import app.match.network.MatchDetailsNetworkDataSourceImpl
import app.matchdetails.content.MatchContent
import app.state.Resource2
import app.tft.TFTMatch as TftMatch
import com.solvirex.tacter.tft.platform.analytics.events.OptionalFlag
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger

/**
 * summonerId picks the participant the content is built around, so a match whose rows never
 * include that summoner stays in Loading.
 */
class MatchDetailsViewModel(
    internal val repository: MatchDetailsRepository,
    internal val analyticsTracker: Logger,
    internal val dataSource: ProfileRepository,
    internal val matchId: String,
    internal val summonerId: String,
    internal val summonerName: String
) : ViewModel() {

    interface MatchDetailsComponent

    class Factory(
        private val dependencies: MatchDetailsComponent,
        private val matchId: String,
        private val summonerId: String,
        private val summonerName: String
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // dependencies must also implement TierComponentHolder or this cast throws
            // ClassCastException; MatchDetailsComponent itself declares nothing.
            val component = (dependencies as TierComponentHolder)
                .appComponent
            // Each call builds a fresh repository with its own local and network data sources, and
            // the unchecked cast returns this view model whatever modelClass was requested.
            return MatchDetailsViewModel(
                repository = MatchDetailsRepository(
                    MatchDetailsLocalDataSource(
                        component.appComponent.provideSummonerDao(),
                        MoshiProvider.provideMoshi()
                    ),
                    MatchDetailsNetworkDataSourceImpl(
                        component.appComponent.createApiService()
                    ),
                    component.appComponent.createAuthRepository()
                ),
                analyticsTracker = component.appComponent.analyticsTrackerProvider.get(),
                dataSource = component.createRatingRepository(),
                matchId = matchId,
                summonerId = summonerId,
                summonerName = summonerName
            ) as T
        }
    }

    /**
     * Starts as Loading and changes only when a participant list containing summonerId arrives.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState = _uiState

    sealed class UiState {
        object Loading : UiState()
        data class Content(val content: MatchContent, val loadingCount: Int) : UiState()
    }

    sealed class Effect {
        object NavigateBack : Effect()
        data class NavigateToSummonerDetails(
            val summonerId: String,
            val summonerPuuid: String,
            val summonerName: String,
        ) : Effect()

        data class WillShareMatchDetails(
            val matchId: String,
            val summonerId: String,
            val summonerName: String,
            val userPk: String?,
            val isOwnSummoner: Boolean,
            val playedByUser: OptionalFlag,
            val userPlacement: String,
            val isFavSummoner: Boolean,
        ) : Effect()
    }

    /**
     * With no replay or buffer, an effect emitted while nobody collects is dropped, and emit
     * suspends until every current collector has taken it.
     */
    private val _events = MutableSharedFlow<Effect>()
    val events = _events

    /**
     * Holds the latest list delivered by observeMatch.
     */
    private var participants: List<MatchParticipant>? = null

    /**
     * A new random id for each view model instance.
     */
    val sessionId = UUID.randomUUID().toString()

    init {
        viewModelScope.launch {
            repository.loadMatchDetails(matchId)
                .onEach {
                    // expectedCount is the size of the first participant's participantsPuuids, and
                    // first() throws on an empty participants list; other Resource2 cases are
                    // ignored and leave the last state in place.
                    when (it) {
                        is Resource2.Success -> observeMatch(it.data, it.data.participants.first().participantsPuuids.size)
                        is Resource2.Loading -> observeMatch(it.data, it.data.participants.first().participantsPuuids.size)
                        else -> Unit
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    private var observeJob: Job? = null

    private suspend fun observeMatch( match: TftMatch, expectedCount: Int) {
        // Cancelling first stops an older watch from overwriting state with rows for a stale
        // summoner set after a newer match emission arrives.
        observeJob?.cancel()
        // The watched ids come from match.summoners, so the set follows the latest match emission.
        observeJob = repository.observeMatchDetails(matchId, match.summoners.map { it.summoner.summonerId })
            .onEach {
                Logger.log("Match Detail: $it")
                participants = it
                // Content is built only when a row matches summonerId; the full list is sorted by
                // placement, lowest first.
                participants
                    ?.firstOrNull { participant -> participant.summoner?.summoner?.summonerId == summonerId }
                    ?.let { participant ->
                        val matchContent = MatchContent(
                            participant,
                            it.sortedBy { it.match.placement }
                        )
                        // Number of participants whose summoner data has not arrived yet
                        _uiState.value = UiState.Content(
                            matchContent,
                            if (it.size == expectedCount) {
                                // When the row count matches, the rows with a null summoner are
                                // counted: with 8 expected and 8 rows, 2 null summoners give 2.
                                it.count { it.summoner == null }
                            } else {
                                // When rows are missing, the missing rows are counted instead: 8
                                // expected and 6 rows give 8 - 6 = 2, whatever the summoner fields
                                // hold.
                                expectedCount - it.size
                            },
                        )
                    }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Launching lets the caller return without suspending; only current collectors of events see
     * the effect.
     */
    fun navigateToSummonerDetails(summonerId: String, summonerPuuid: String, summonerName: String) {
        viewModelScope.launch {
            _events.emit(Effect.NavigateToSummonerDetails(summonerId, summonerPuuid, summonerName))
        }
    }

    /**
     * Emitted the same way as the summoner navigation effect, so it is lost if nothing is
     * collecting events.
     */
    fun navigateBack() {
        viewModelScope.launch {
            _events.emit(Effect.NavigateBack)
        }
    }
}
