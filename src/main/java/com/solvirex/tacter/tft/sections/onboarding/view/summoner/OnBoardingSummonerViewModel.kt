/*
 * Holds the state of the summoner search screen: the selected region, the typed name, the search
 * outcome and a stream of one-shot navigation events. Text typed into nameInput is debounced and
 * then starts a find coroutine with the region taken from the current state, which reports back
 * through uiState. The add, skip and back actions are each passed to a coroutine function that
 * receives this view model and uses its fields. Every state carries its region, so a search can
 * always read it from the latest state.
 */
package com.solvirex.tacter.tft.sections.onboarding.view.summoner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.onboarding.summoner.AddSummonerCoroutine
import app.onboarding.summoner.FindSummonerCoroutine
import app.onboarding.summoner.NavigateBackCoroutine
import app.onboarding.summoner.SkipCoroutine
import com.solvirex.tacter.tft.platform.analytics.events.SearchSource
import app.settings.RegionResolver
import app.settings.RegionStore
import app.summoner.SummonerRepositoryV2
import app.tft.TFTSummonerV2 as TftSummoner
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger

class OnBoardingSummonerViewModel(
    internal val repository: SummonerRepositoryV2,
    internal val getSavedRegion: RegionResolver,
    internal val regionStore: RegionStore,
    internal val analyticsTracker: Logger
) : ViewModel() {

    /**
     * Each subtype passes its regionSelected up as region, so callers read uiState.value.region
     * without matching on the state type.
     */
    sealed class UiState(val region: SummonerRegion) {
        data class Initial(
            val regionSelected: SummonerRegion
        ) : UiState(regionSelected)

        data class Loading(
            val summonerName: String,
            val regionSelected: SummonerRegion
        ) : UiState(regionSelected)

        data class SummonerNotFound(
            val summonerName: String,
            val regionSelected: SummonerRegion
        ) : UiState(regionSelected)

        data class SummonerFound(
            val tftSummoner: TftSummoner,
            val regionSelected: SummonerRegion
        ) : UiState(regionSelected)
    }

    sealed class Event {
        object NavigateToSplash : Event()
        object NavigateBack : Event()
        /** Skipping the summoner leads to the starting-game pick (comesFromSkip), then to sign-up. */
        object NavigateToStartingGame : Event()
    }

    /**
     * The saved region is resolved once, when the view model is built, and becomes the first
     * state.
     */
    val uiState = MutableStateFlow<UiState>(UiState.Initial(getSavedRegion.getRegion()))

    /**
     * No replay is set, so an event emitted while the fragment is not collecting is not delivered
     * later.
     */
    val events = MutableSharedFlow<Event>()

    val nameInput = MutableStateFlow("")

    /**
     * A new random id is made for each view model instance, so it stays the same for the life of
     * this screen's view model.
     */
    val sessionId: String = UUID.randomUUID().toString()

    /**
     * Tracks the latest lookup so that at most one search for a typed name runs at a time.
     */
    private var findJob: Job? = null

    init {
        // Look up the summoner once typing pauses for 500 ms
        nameInput
            .debounce(500L)
            .onEach { name ->
                if (name.isNotBlank()) {
                    // Cancelling the earlier lookup keeps a slow result for an old name from
                    // replacing a newer one. For example, typing "abc", pausing, and then typing
                    // "abcd" cancels the "abc" search.
                    findJob?.cancel()
                    findJob = viewModelScope.launch {
                        // The region is read when the search starts, so a region change made later
                        // does not affect this search.
                        FindSummonerCoroutine(this@OnBoardingSummonerViewModel, name, uiState.asStateFlow().value.region)
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * The screen's actions, each handed to its coroutine in app.onboarding.summoner.
     */
    fun trackAddSummoner(trigger: SearchSource) {
        // Each call launches a new coroutine that is cancelled when the view model is cleared, and
        // repeated calls are not merged.
        viewModelScope.launch { AddSummonerCoroutine(this@OnBoardingSummonerViewModel, trigger) }
    }

    fun skip() {
        viewModelScope.launch { SkipCoroutine(this@OnBoardingSummonerViewModel) }
    }

    fun back() {
        viewModelScope.launch { NavigateBackCoroutine(this@OnBoardingSummonerViewModel) }
    }
}
