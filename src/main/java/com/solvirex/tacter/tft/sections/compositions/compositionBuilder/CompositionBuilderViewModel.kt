/*
 * Backs the composition builder screen. It holds a ViewState of slots, traits, the open sheet and
 * a 28-cell board, and sends UiEvent and Effect values through StateViewModel's sendEvent. Each
 * selection change starts a delayed trait recalculation that replaces any pending one and writes
 * its result into whatever Content state is current when it finishes. Back, save and saved
 * handling read the open sheet, the first auth state and the subscription state to decide which
 * event to send. Champion lists come from ChampionsRepository, and a failed fetch becomes an empty
 * list.
 */
package com.solvirex.tacter.tft.sections.compositions.compositionBuilder

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.composition.analytics.CancelCompositionBuilderEvent
import app.result.Result
import app.auth2.AuthRepository
import app.auth2.AuthState
import app.composition.builder.CompositionSlot
import app.composition.builder.CompositionSlot.ChampionSlot
import app.composition.builder.PositionListItem
import app.composition.builder.ResetSlotsState
import app.champions2.ChampionsRepository
import app.tft.comp.Champion
import app.tft.comp.ChampionKey
import app.tft.comp.ChampionKey.ChampionEntry
import app.compositions.CompositionsRepository
import app.traits.TraitsRepository
import app.viewmodel.StateViewModel
import com.solvirex.tacter.tft.model.TraitCount
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger
import purchase.PurchaseManager

class CompositionBuilderViewModel(
    internal val compositionsRepository: CompositionsRepository,
    private val championsRepository: ChampionsRepository,
    private val traitsRepository: TraitsRepository,
    internal val tracker: Logger,
    private val userSubscriptionStatusStateHolder: PurchaseManager,
    internal val savedStateHandle: SavedStateHandle,
    private val authRepository: AuthRepository
) : StateViewModel<CompositionBuilderViewModel.ViewState, CompositionBuilderViewModel.UiEvent>() {
    /**
     * recalculateTraits and trackCancel do nothing while the state is still Initial, and onBack
     * then goes straight to leaving.
     */
    override fun createInitialState(): ViewState = ViewState.Initial

    /**
     * A new random value is made for each view model instance, so every cancel event from one
     * builder session carries the same funnelId.
     */
    internal val sessionId: String = java.util.UUID.randomUUID().toString()

    /** The notes typed in the builder, trimmed when editing ends. */
    @JvmField var notes: String = ""

    /**
     * This is read through slotCount, so the default gives a builder with ten slots.
     */
    private var limit: Int = 10

    /** The builder's number of champion slots. */
    internal val slotCount: Int get() = limit
    /**
     * The pending trait recalculation is kept here so that a newer selection can cancel it before
     * it fetches.
     */
    private var recalculateJob: Job? = null
    private var query: String = ""
    private var lastQuery: String? = null
    /**
     * This is sent to the traits data source and is reset to null when a recalculated trait list
     * no longer contains it.
     */
    private var selectedTraitId: Long? = null
    internal var selectedChampion: Champion? = null

    /** The trait chosen among the composition's traits, saved with it. */
    internal val chosenTraitId: Long? get() = selectedTraitId
    /**
     * This is null when the state is not Content, when no trait is chosen, or when the chosen id
     * is missing from the current trait list.
     */
    internal val chosenTraitPk: String? get() = (state as? ViewState.Content)?.traits?.firstOrNull { it.traitId == selectedTraitId }?.traitPk

    /**
     * The events the builder screen handles.
     */
    sealed class UiEvent {
        class Save(val shouldShowAd: Boolean) : UiEvent()
        object Clear : UiEvent()
        object ShowSaveDialog : UiEvent()
        object Refresh : UiEvent()
        class SetPreviousNotes(val notes: String) : UiEvent()
        object Reset : UiEvent()
        object SignedOut : UiEvent()
        object SignedIn : UiEvent()
        object Load : UiEvent()
        object Delete : UiEvent()
    }

    /**
     * Effects extend UiEvent so that they go through the same sendEvent channel as the screen
     * events.
     */
    sealed class Effect : UiEvent() {
        object ShowError : Effect()
        object Loading : Effect()
        object Saved : Effect()
        object Cancelled : Effect()
        class NotesChanged(val previousNotes: String) : Effect()
        object LoggedOut : Effect()
        object LoggedIn : Effect()
        object Dismissed : Effect()
        object ShowPaywall : Effect()
        class OfflineChanged(val isOffline: Boolean) : Effect()
    }

    sealed class ViewState {
        object Initial : ViewState()
        /**
         * boardList is derived only when the constructor runs, because copy() passes the existing
         * value by default; a copy that changes board or slots keeps the old boardList unless a
         * new one is given.
         */
        data class Content(
            val slots: List<CompositionSlot>,
            val traits: List<TraitCount> = emptyList(),
            val isLoadingTraits: Boolean = false,
            val inputState: InputState = InputState.Closed,
            val board: List<ChampionKey> = List(28) { ChampionKey.UnassignedChampion },
            // Slotted champions that are not yet placed on the board, cheapest first
            val boardList: List<PositionListItem> = slots
                .filterIsInstance<ChampionSlot>()
                .filter { champSlot ->
                    board.none { it is ChampionEntry && it.pk == champSlot.champion.pk }
                }
                .sortedWith(compareBy({ it.champion.cost }, { it.champion.name }))
                .map { PositionListItem(it.champion.pk, it.champion.imageURL, false) },
            val championList: List<Champion>,
        ): ViewState() {
            /** Slotted champions still to place, once positioning has begun on the board. */
            val positions: List<PositionListItem> get() = if (board.none { it is ChampionEntry }) emptyList() else boardList

            // Returns null when no slot is selected; otherwise it gives the position of the first
            // selected slot.
            fun selectedIndex(): Int? {
                return slots.firstOrNull { it.isSelected }?.let { slots.indexOf(it) }
            }
        }
    }


    /**
     * Closed means no champion or item sheet is showing, and Open and Full both carry which list
     * the sheet shows.
     */
    sealed class InputState {
        object Closed : InputState()
        data class Open(val type: ListType) : InputState()
        data class Full(val type: ListType) : InputState()
    }

    enum class ListType {
        Champions,
        Items
    }

    /**
     * Offline is the negation of the connection check, so isConnected() returning true sends
     * OfflineChanged(false).
     */
    suspend fun sendOfflineState(){
         sendEvent(CompositionBuilderViewModel.Effect.OfflineChanged(!userSubscriptionStatusStateHolder.isConnected()))
    }

    private fun recalculateTraits() {
        recalculateJob?.cancel()
        recalculateJob = viewModelScope.launch {
            // The slots are read from this snapshot at launch; both results below go into the
            // state current when they arrive, so picks made meanwhile stay.
            val content = state as? ViewState.Content ?: return@launch
            // The loading flag is written from the same snapshot that was just read, so it does
            // not drop any state.
            updateViewState { content.copy(isLoadingTraits = true) }

            // This wait acts as a debounce. For example, with picks at 0 ms and 200 ms, the first
            // job is cancelled during its wait and only the second one fetches, at about 700 ms.
            delay(500)
            val champions = content.slots.filterIsInstance<ChampionSlot>().map { it.champion }
            when (val result = traitsRepository.dataSource.getTraitsForComposition(champions, selectedTraitId)) {
                is Result.Success -> {
                    val traits = result.value
                        .sortedByDescending { it.currentEffect?.weight }
                    // A chosen trait that no longer appears among the new traits is dropped, so
                    // chosenTraitPk cannot point at a trait that has gone.
                    val stillValid = selectedTraitId == null || traits.any { it.traitId == selectedTraitId }
                    if (!stillValid) selectedTraitId = null
                    updateViewState {
                        (it as? ViewState.Content ?: content).copy(
                            traits = traits,
                            isLoadingTraits = false
                        )
                    }

                }

                is Result.Failure -> {
                    // On failure the previous trait list stays and only the loading flag is
                    // cleared.
                    updateViewState {
                        (it as? ViewState.Content ?: content).copy(
                            isLoadingTraits = false
                        )
                    }
                }
            }
        }
    }

    /**
     * The argument is logged as isCreating. For example, two champions holding one item and two
     * items log championCount 2 and itemCount 3.
     */
    fun trackCancel(cancelled: Boolean) {
        val content = state as? ViewState.Content ?: return
        val champions = content.slots.filterIsInstance<ChampionSlot>().map { it.champion }
        tracker.logIfEnabled(
            CancelCompositionBuilderEvent(
                funnelId = sessionId,
                championCount = champions.size,
                itemCount = champions.sumOf { it.items.size },
                isCreating = cancelled
            )
        )
    }

    internal fun selectChampion(champion: Champion, list: List<Champion>) {
        // This stores the instance from list whose pk matches, not the one passed in, or null when
        // list has no such pk.
        selectedChampion = list.firstOrNull { it.pk == champion.pk }
    }

    /**
     * A failed fetch gives the same empty list as having no champions, so callers cannot tell the
     * two apart.
     */
    internal suspend fun fetchChampions(): List<Champion> = when (val result = championsRepository.getAllChampions()) {
        is Result.Failure -> emptyList()

        is Result.Success -> result.value
    }

    /** Back closes the open champion/item sheet first; else the builder is left (cancel tracked). */
    fun onBack(isNewComposition: Boolean) {
        val content = state as? ViewState.Content
        if (content != null && content.inputState != InputState.Closed) {
            // The open sheet is dismissed by replacing the state with ResetSlotsState built from
            // the current content, and nothing is tracked or sent.
            setState(ResetSlotsState(content))
        } else {
            trackCancel(isNewComposition)
            // The call is launched because sendEvent suspends; leaving by back never asks for the
            // ad.
            viewModelScope.launch { sendEvent(UiEvent.Save(shouldShowAd = false)) }
        }
    }

    /** A champion or item was set on the selected slot: the traits follow. */
    fun onSelectionUpdated() = recalculateTraits()

    /** Saving asks for the name when signed in, else for signing up. */
    suspend fun saveComposition(): UiEvent =
        if (checkAuthState() == Effect.LoggedIn) UiEvent.ShowSaveDialog else UiEvent.SignedOut

    /** Saved: the builder closes, with the interstitial for users without Pro. */
    suspend fun onSaved() = sendEvent(UiEvent.Save(shouldShowAd = !userSubscriptionStatusStateHolder.observeState().value.isActive))

    /** The incomplete positioning was discarded: the board is cleared and the save goes on. */
    suspend fun buildUiEvent(): UiEvent {
        // The board is reset to 28 unassigned cells only when the state is Content, and boardList
        // keeps its copied value.
        updateViewState { (it as? ViewState.Content)?.copy(board = List(28) { ChampionKey.UnassignedChampion }) ?: it }
        return saveComposition()
    }

    private suspend fun checkAuthState(): Effect {
        // first() suspends until the auth state has emitted once, and any state other than Logged
        // counts as logged out.
        return when (authRepository.authState.first()) {
            is AuthState.Logged -> Effect.LoggedIn
            else -> Effect.LoggedOut
        }
    }

    private fun buildPositionList(
        slots: List<CompositionSlot>,
        board: List<ChampionKey>,
    ): List<PositionListItem> {

        val slotItems = slots.filterIsInstance<ChampionSlot>()
            .map { PositionListItem(it.champion.pk, it.champion.imageURL, false) }

        val boardImages = board
            .filterIsInstance<ChampionEntry>()
            .map { PositionListItem(it.championPk, it.iconUrl, false) }

        return slotItems + boardImages

    }


}
