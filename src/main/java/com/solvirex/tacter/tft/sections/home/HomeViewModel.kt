/*
 * Drives the home screen through one UiState flow that moves between Loading, an empty state with
 * summoner search, and Content for one followed summoner, plus a shared flow of events for the
 * linked-summoner sheet. Typed queries in searchQuery are debounced and looked up in the current
 * region, and each new lookup cancels the one before it. The linked summoner ids are held in
 * memory, and loading, reloading and confirming all pass them to observeSelectedSummoner. That
 * method replaces the single summoner subscription and asks the repository to poll every linked
 * id. A second collector copies subscription changes into the empty state's pro-member flag.
 */
package com.solvirex.tacter.tft.sections.home

import logging.Logger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthRepository
import app.auth2.AuthState
import com.solvirex.tacter.tft.platform.analytics.events.EntryScreen
import com.solvirex.tacter.tft.platform.analytics.events.SearchSource
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import app.summoner.Result
import app.settings.RegionResolver
import app.settings.RegionStore
import app.tft.TFTSummonerV2 as TftSummoner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.hilt.profile.ProfileRepository
import purchase.PurchaseManager
import app.summoner.SummonerRepositoryV2
import analytics.AuthEvent
import app.home.screen.getLinkedSummonersCoroutine
import java.util.UUID

class HomeViewModel(
    internal val profileRepository: ProfileRepository,
    internal val summonerRepository: SummonerRepositoryV2,
    private val getSavedRegion: RegionResolver,
    internal val changeSavedRegion: RegionStore,
    internal val analyticsTracker: Logger,
    internal val subscriptionStatusStateHolder: PurchaseManager,
    private val authRepository: AuthRepository
) : ViewModel() {
    /**
     * Screen state in which every variant carries the region, so each transition can keep the
     * region currently shown.
     */
    sealed class UiState(val region: SummonerRegion) {

        data class Loading(val regionSelected: SummonerRegion) : UiState(regionSelected)

        /**
         * Shown when no summoner is followed, with torteTecState holding the search progress or
         * its result.
         */
        data class EmptySummoners(
            val regionSelected: SummonerRegion,
            val torteTecState: SearchState,
            val isProMember: Boolean,
        ) : UiState(regionSelected)

        data class Content(
            val selectedSummoner: TftSummoner,
            val regionSelected: SummonerRegion,
        ) : UiState(regionSelected)
    }

    sealed class SearchState {

        object IdleSearch : SearchState()

        object SearchReset : SearchState()

        data class SummonerNotFound(val summonerName: String) : SearchState()

        data class SummonerFound(val summoner: TftSummoner) : SearchState()
    }

    /**
     * Sheet events go through a shared flow with no replay, so an event emitted while nothing
     * collects is dropped rather than kept for later.
     */
    sealed class DialogState {

        object DialogHidden : DialogState()

        object DialogDismissed : DialogState()

        data class ShowChangeSummonerDialog(
            val linkedSummoners: List<TftSummoner>,
            val currentSummoner: TftSummoner,
        ) : DialogState()

    }

    /**
     * Holds the running name lookup, which is cancelled when a newer non-blank query arrives.
     */
    private var searchJob: Job? = null
    /**
     * Collects the followed summoner and is replaced on each observeSelectedSummoner call, so only
     * one summoner feeds Content at a time.
     */
    private var summonerJob: Job? = null

    /**
     * Starts in Loading, with the region read from the saved setting when the view model is built.
     */
    internal val uiState = MutableStateFlow<UiState>(
        UiState.Loading(
            regionSelected = getSavedRegion.getRegion()
        )
    )

    val navigationEvents = MutableSharedFlow<DialogState>()

    val searchQuery = MutableStateFlow("")
    /**
     * Kept in memory: loadLinkedSummoners appends ids without duplicates, and an empty list leads
     * to the empty state instead of Content.
     */
    internal var linkedSummonerIds = emptyList<String>()
    /**
     * Random id for each instance, sent as the funnelId of the summoner-added event.
     */
    internal val sessionId: String = UUID.randomUUID().toString()

    init {
        // Starts a new summoner search once the query has been stable for 500 ms
        searchQuery
            .debounce(500L)
            .onEach {
                // Blank queries are ignored, so clearing the field leaves the last search result
                // on screen.
                if (it.isNotBlank()) {
                    // Captured before launching, so the lookup and the state it writes use the
                    // same region even if uiState changes meanwhile.
                    val region = getUiState().value.region
                    searchJob?.cancel()
                    // Resets to an idle search before the lookup, so the result of an older query
                    // is not shown against the new one.
                    uiState.value = UiState.EmptySummoners(
                        regionSelected = getUiState().value.region,
                        torteTecState = SearchState.IdleSearch,
                        isProMember = subscriptionStatusStateHolder.isConnected()
                    )
                    searchJob = viewModelScope.launch {
                        // Any non-success result, not only a missing summoner, is reported as
                        // SummonerNotFound with the typed name.
                        val searchState = when (val lookup = summonerRepository.findSummonerByName(region, it)) {
                            is Result.Success -> SearchState.SummonerFound(summoner = lookup.data)
                            else -> SearchState.SummonerNotFound(summonerName = it)
                        }
                        uiState.value = UiState.EmptySummoners(
                            regionSelected = region,
                            torteTecState = searchState,
                            isProMember = subscriptionStatusStateHolder.isConnected()
                        )
                    }
                }
            }.launchIn(viewModelScope)
        // Keeps the pro-member flag of the empty state in sync with the subscription
        subscriptionStatusStateHolder.observeState()
            .onEach {
                val isProMember = it.isActive
                val value = uiState.value
                // Only the empty state carries the flag, so Loading and Content ignore
                // subscription changes.
                if (value is UiState.EmptySummoners)
                    uiState.value = value.copy(isProMember = isProMember)
            }.launchIn(viewModelScope)
    }

    fun getUiState(): StateFlow<UiState> {
        return uiState.asStateFlow()
    }

    /**
     * Loads full data for the linked ids before emitting, then opens the sheet with the given
     * summoner marked as current.
     */
    fun selectSummoner(summoner: TftSummoner) {
        viewModelScope.launch {
            navigationEvents.emit(
                DialogState.ShowChangeSummonerDialog(
                    linkedSummoners = getLinkedSummonersData(),
                    currentSummoner = summoner
                )
            )
        }
    }

    /**
     * Closes the sheet first, then follows the chosen summoner while polling every linked id.
     */
    fun confirmSummoner(tftSummoner: TftSummoner) {
        viewModelScope.launch {
            navigationEvents.emit(DialogState.DialogDismissed)
            observeSelectedSummoner(linkedSummonerIds, tftSummoner.summoner.summonerId)
        }
    }

    fun summonerAdded(summonerName: String, summonerId: String, trigger: SearchSource) {
        viewModelScope.launch {
            val state = uiState.value
            // Count after the addition: ids [a, b] plus the new id c give 3, while re-adding b
            // gives 2.
            val summonersCount = linkedSummonerIds.size + if (summonerId in linkedSummonerIds) 0 else 1
            // Reads only the current auth state once instead of following later changes.
            val isSignedIn = authRepository.authState.first() is AuthState.Logged
            analyticsTracker.logIfEnabled(AuthEvent.OwnSummonerAddedEvent(
                funnelId = sessionId,
                section = EntryScreen.TFT_HOME,
                trigger = trigger,
                summonerId = summonerId,
                summonerName = summonerName,
                region = state.region.value,
                countAfterAddition = summonersCount,
                isLogged = isSignedIn
            ))
            // Appends the id if it is new and switches to following it.
            loadLinkedSummoners(summonerId)
        }

    }

    fun reload() {
        viewModelScope.launch {
            uiState.value = UiState.Loading(
                regionSelected = uiState.value.region
            )
            // After a brief Loading state, shows the empty state when nothing is linked; otherwise
            // follows the first linked id.
            if (linkedSummonerIds.isEmpty()) {
                uiState.value = UiState.EmptySummoners(
                    regionSelected = uiState.value.region,
                    torteTecState = SearchState.IdleSearch,
                    isProMember = subscriptionStatusStateHolder.isConnected()
                )
            } else {
                observeSelectedSummoner(linkedSummonerIds, null)
            }
        }
    }

    /**
     * Reads the profile's linked summoners again and follows the first one (or shows the empty
     * state when none is linked).
     */
    fun refresh() {
        viewModelScope.launch { getLinkedSummonersCoroutine(this@HomeViewModel, "") }
    }

    /**
     * Unlinks the summoner as the profile screen does; once the server accepts, the sheet closes and
     * home follows the summoners still linked (or shows the empty state).
     */
    fun removeSummoner(summoner: TftSummoner) {
        viewModelScope.launch {
            // Only on success do the sheet close and the linked list reload; on failure everything
            // stays as it was.
            if (profileRepository.removeSummonerProfile(summoner.summoner.summonerId) is ProfileRepository.Result.Success) {
                navigationEvents.emit(DialogState.DialogDismissed)
                getLinkedSummonersCoroutine(this@HomeViewModel, "")
            }
        }
    }

    fun hideSummonersList() {
        viewModelScope.launch {
            navigationEvents.emit(DialogState.DialogDismissed)
        }
    }

    fun loadLinkedSummoners(summonerId: String? = null) {
        viewModelScope.launch {
            // A null id adds nothing, and an id already present is not added twice but is still
            // followed below.
            if (summonerId != null && summonerId !in linkedSummonerIds) {
                linkedSummonerIds = linkedSummonerIds + summonerId
            }
            if (linkedSummonerIds.isEmpty()) {
                uiState.value = UiState.EmptySummoners(
                    regionSelected = uiState.value.region,
                    torteTecState = SearchState.IdleSearch,
                    isProMember = subscriptionStatusStateHolder.isConnected()
                )
            } else {
                observeSelectedSummoner(linkedSummonerIds, summonerId)
            }
        }
    }

    // Follows the given summoner (or the first linked one) and then refreshes all linked summoners
    private suspend fun observeSelectedSummoner(summonerIds: List<String>, summonerId: String?) {
        summonerJob?.cancel(null)
        // With no id given, the first linked id is followed; callers check the list is not empty,
        // since first() throws on an empty list.
        val selectedId = summonerId ?: summonerIds.first()
        // Each emission from the repository replaces uiState with Content and keeps the region
        // currently shown.
        summonerJob = profileRepository.getSummoner(selectedId)
            .onEach { summoner ->
                uiState.value = UiState.Content(
                    selectedSummoner = summoner,
                    regionSelected = uiState.value.region
                )
            }.launchIn(viewModelScope)
        // Polling covers all linked ids, not just the followed one.
        profileRepository.requestSummonersPolling(summonerIds)
    }

    suspend fun getLinkedSummonersData(): List<TftSummoner> {
        val result = profileRepository.getLinkedSummoners(linkedSummonerIds).first()
        // Any non-success result yields an empty list, so the sheet then opens with no linked
        // summoners.
        return if (result is Result.Success) result.data else emptyList()
    }
}
