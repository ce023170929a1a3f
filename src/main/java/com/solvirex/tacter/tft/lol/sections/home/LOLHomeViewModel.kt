/*
 * Runs the summoner home screen by keeping one UiState flow that starts as Loading and moves to
 * Content, EmptySummoners or Error depending on what the linked-summoners repository returns. A
 * debounced search query starts name lookups through FindSummonerByNameCoroutine. addSummoner
 * links a found profile, logs an analytics event and reloads the list with the new summoner
 * selected. Subscription status is observed so the empty-list screen's pro flag stays current.
 * Screen actions are launched as coroutine classes that receive this view model, so they share its
 * flows, summoner list and region store.
 */
package com.solvirex.tacter.tft.lol.sections.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics2.LolSummonerEvent
import app.auth2.AuthManager
import app.auth2.AuthState
import app.auth2.FirebaseAuthManager
import app.db.transaction.LOLSummonerRepository
import app.lol.home.FindSummonerByNameCoroutine
import app.lol.home.ChangeSummonerCoroutine
import app.lol.home.GoToTacterProCoroutine
import app.lol.model.Summoner
import app.settings.RegionResolver
import app.settings.RegionStore
import app.state.Outcome
import com.solvirex.tacter.tft.platform.analytics.events.lol.LolEntryScreen
import com.solvirex.tacter.tft.platform.analytics.events.lol.LolSearchSource
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lol.profile.LOLProfileRepository
import logging.Logger
import purchase.PurchaseManager
import java.util.UUID

class LOLHomeViewModel(
    val linkedSummonersRepository: LOLProfileRepository,
    val summonerRepository: LOLSummonerRepository,
    private val getSavedRegion: RegionResolver,
    private val setSavedRegion: RegionStore,
    val analyticsTracker: Logger,
    private val authManager: AuthManager,
    val subscriptionStatusStateHolder: PurchaseManager,
) : ViewModel() {

    /**
     * Starts as Loading in the saved region, and every later state is written through update; each
     * subtype carries a region, so the region survives every transition.
     */
    @JvmField
    val uiState = MutableStateFlow<UiState>(UiState.Loading(getSavedRegion.getRegion()))
    /**
     * Created with default settings, so it has no replay and emissions made while nothing collects
     * are not kept.
     */
    val events = MutableSharedFlow<SummonerEvent>()

    /**
     * Holds the last non-empty list from the repository; an empty result leaves it unchanged.
     */
    var summoners: List<String> = listOf()
    val searchQuery = MutableStateFlow("")

    /**
     * Lets only one lookup run at a time; it is cancelled before the next search starts.
     */
    private var searchJob: Job? = null

    /**
     * Random for each view model instance and sent as the funnel id, so events from one screen
     * session can be grouped.
     */
    val sessionId = UUID.randomUUID().toString()

    init {
        // Debounced summoner search; a new query cancels the previous search
        searchQuery
            .debounce(500)
            .onEach {
                // Blank queries are skipped entirely. For example, typing "ab" and erasing it
                // within 500 ms emits only "", so the screen keeps whatever search state it had.
                if (it.isNotBlank()) {
                    val region = getUiState().value.region
                    searchJob?.cancel()
                    // Replaces any current state, including Content, with the empty-list screen in
                    // Searching, keeping the current region.
                    uiState.update { content ->
                        UiState.EmptySummoners(
                            regionSelected = content.region,
                            torteTecState = SearchState.Searching,
                            isProMember = subscriptionStatusStateHolder.isConnected(),
                        )
                    }
                    // The lookup gets this launched scope, so cancelling searchJob also stops work
                    // started inside it.
                    searchJob = viewModelScope.launch {
                        FindSummonerByNameCoroutine(this@LOLHomeViewModel, region, it)(this)
                    }
                }
            }
            .launchIn(viewModelScope)

        // Loads with no preselected summoner, so the first linked summoner is chosen.
        viewModelScope.launch {
            getLinkedSummoners(null)
        }

        // Only EmptySummoners holds a pro flag, so status changes in other states are dropped here
        // and read again with isConnected when that screen is rebuilt.
        subscriptionStatusStateHolder
            .observeState()
            .onEach { status ->
                uiState.update { state ->
                    when (state) {
                        is UiState.EmptySummoners -> state.copy(
                            isProMember = status.isActive,
                        )

                        else -> state
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private suspend fun onSummonerAdded(
        summonerName: String,
        summonerId: String,
        region: SummonerRegion,
        trigger: LolSearchSource,
        section: LolEntryScreen,
    ) {
        // The count is taken from the list before it is reloaded, so two linked summoners are
        // reported as three after the addition.
        analyticsTracker.logEvent2(
            LolSummonerEvent.OwnLolSummonerAdded(
                funnelId = sessionId,
                section = section,
                trigger = trigger,
                summonerId = summonerId,
                summonerName = summonerName,
                region = region,
                ownSummonersAfterAddition = summoners.size.plus(1),
                isLoggedIn = (authManager as FirebaseAuthManager).observeAuthState().first() is AuthState.Logged,
            ),
        )
        // Reloads after logging and passes the new id, so the added summoner becomes the selected
        // one.
        getLinkedSummoners(summonerId)
    }

    fun addSummoner(
        summonerName: String,
        summonerId: String,
        region: SummonerRegion,
        trigger: LolSearchSource,
        section: LolEntryScreen,
    ) {
        viewModelScope.launch {
            // A failed link changes no state and sends no event.
            when(linkedSummonersRepository.addLOLSummonerProfile(summonerId)) {
                is Outcome.Success -> onSummonerAdded(
                    summonerName = summonerName,
                    summonerId = summonerId,
                    region = region,
                    trigger = trigger,
                    section = section,
                )
                is Outcome.Failure -> {}
            }
        }
    }

    /**
     * Picks the selection in this order: the given id, then the selection of the current Content
     * state, then the first returned summoner. For example, with null passed, the state at
     * Content("b") and [a, b] returned, "b" stays selected.
     */
    suspend fun getLinkedSummoners(
        selectedSummonerId: String?,
    ) {
        when (val result = linkedSummonersRepository.getLOLLinkedSummoners()) {
            is Outcome.Success -> {
                if (result.data.isNotEmpty()) {
                    summoners = result.data

                    uiState.update {
                        UiState.Content(
                            selectedSummoner = selectedSummonerId
                                ?: (it as? UiState.Content)?.selectedSummoner
                                ?: result.data.first(),
                            regionSelected = getSavedRegion.getRegion(),
                        )
                    }
                } else {
                    uiState.update {
                        UiState.EmptySummoners(
                            regionSelected = getSavedRegion.getRegion(),
                            torteTecState = SearchState.Idle,
                            isProMember = subscriptionStatusStateHolder.isConnected(),
                        )
                    }
                }
            }

            is Outcome.Failure -> {
                // Any repository failure shows the error screen, dropping the current selection.
                uiState.update {
                    UiState.Error(
                        regionSelected = getSavedRegion.getRegion(),
                    )
                }
            }
        }
    }

    /** The region store under the name the home screen reads. */
    val regionPreferences: RegionStore get() = setSavedRegion

    // The screen's actions, each handed on to its coroutine class.
    fun changeSummoner() {
        // Each action gets its own launch in viewModelScope, so it is cancelled when the view
        // model is cleared.
        viewModelScope.launch { ChangeSummonerCoroutine(this@LOLHomeViewModel)(this) }
    }

    fun goToTacterPro() {
        viewModelScope.launch { GoToTacterProCoroutine(this@LOLHomeViewModel)(this) }
    }

    /**
     * Gives a read-only view of uiState for the screen to collect.
     */
    fun getUiState(): StateFlow<UiState> {
        return uiState.asStateFlow()
    }

    /**
     * The region is kept on the base class so callers can read it without matching on the subtype.
     */
    sealed class UiState(
        val region: SummonerRegion,
    ) {

        /**
         * Each subtype returns a copy with only its region changed, keeping every other field.
         */
        abstract fun withRegion(region: SummonerRegion): UiState

        data class Loading(
            val regionSelected: SummonerRegion,
        ) : UiState(regionSelected) {
            override fun withRegion(region: SummonerRegion): UiState {
                return copy(regionSelected = region)
            }
        }

        data class Content(
            val selectedSummoner: String,
            val regionSelected: SummonerRegion,
        ) : UiState(regionSelected) {
            override fun withRegion(region: SummonerRegion): UiState {
                return copy(regionSelected = region)
            }
        }

        data class EmptySummoners(
            val regionSelected: SummonerRegion,
            val torteTecState: SearchState,
            val isProMember: Boolean,
        ) : UiState(regionSelected) {
            override fun withRegion(region: SummonerRegion): UiState {
                return copy(regionSelected = region)
            }
        }

        data class Error(
            val regionSelected: SummonerRegion,
        ) : UiState(regionSelected) {
            override fun withRegion(region: SummonerRegion): UiState {
                return copy(regionSelected = region)
            }
        }
    }

    /**
     * Only EmptySummoners carries a search state; found and not-found results come from outside
     * this file.
     */
    sealed class SearchState {
        object Searching : SearchState()

        object Idle : SearchState()

        data class SummonerFound(
            val summoner: Summoner,
        ) : SearchState()

        data class SummonerNotFound(
            val summonerName: String,
        ) : SearchState()
    }

    /**
     * Sent through events; ChangeSummoner carries the list to choose from and the current
     * selection.
     */
    sealed class SummonerEvent {
        data class ChangeSummoner(
            val summoners: List<String>,
            val selectedSummoner: String,
        ) : SummonerEvent()

        object Dismissed : SummonerEvent()
    }
}
