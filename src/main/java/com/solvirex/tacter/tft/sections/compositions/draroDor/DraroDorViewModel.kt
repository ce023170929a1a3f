/*
 * Holds the state of a composition details screen and turns share and paywall taps into one-shot
 * events. State starts as Empty and is replaced wholesale through publishState. Each click handler
 * reads the current state and does nothing unless it is Content. It then launches in
 * viewModelScope to send an event built from the loaded composition.
 */
package com.solvirex.tacter.tft.sections.compositions.draroDor

import androidx.lifecycle.viewModelScope
import app.compositions.CompositionsRepository
import app.hilt.profile.ProfileRepository
import app.tft.comp.Champion
import app.tft.comp.CompositionDetailsScreen
import app.tft.comp.CompositionSection
import app.viewmodel.StateViewModel
import com.solvirex.tacter.tft.platform.analytics.events.CompSection
import java.util.UUID
import kotlinx.coroutines.launch
import logging.Logger
import purchase.PurchaseManager

class DraroDorViewModel(
    internal val repository: CompositionsRepository,
    internal val userSubscriptionStatusStateHolder: PurchaseManager,
    internal val profileRepository: ProfileRepository,
    internal val analyticsTracker: Logger
) : StateViewModel<DraroDorViewModel.UiState, DraroDorViewModel.Event>() {

    /**
     * Starts as Empty rather than Loading, and both click handlers stay no-ops until a Content
     * state is published.
     */
    override fun createInitialState(): UiState = UiState.Empty

    fun onProSectionClicked() {
        // Reads the state once, so the smart cast to Content holds inside the launched coroutine
        // even if the state changes later.
        state.let { currentState ->
            if (currentState is UiState.Content) {
                viewModelScope.launch {
                    // Takes the first GuideSection to get its author id. If the composition has no
                    // guide section, first throws NoSuchElementException inside the launched
                    // coroutine.
                    val guideSection = currentState.draroDor.sections
                        .first { it is CompositionSection.GuideSection } as CompositionSection.GuideSection
                    sendEvent(
                        Event.NavigateToPayWall(
                            guideId = currentState.draroDor.compositionPk,
                            authorId = guideSection.guide.authorId
                        )
                    )
                }
            }
        }
    }

    fun onShareClicked(trigger: CompSection) {
        state.let { currentState ->
            if (currentState is UiState.Content) {
                viewModelScope.launch {
                    sendEvent(
                        Event.ShareComposition(
                            currentState.draroDor,
                            trigger
                        )
                    )
                }
            }
        }
    }

    // UI Models

    sealed class UiState {
        object Loading : UiState()
        object Empty : UiState()
        object Error : UiState()
        data class Content(
            val draroDor: CompositionDetailsScreen,
            val isPaidUser: Boolean,
            val selectedChampion: Champion? = null
        ) : UiState() {
            /**
             * True only for unpaid users with at least one expanded section. For example,
             * isPaidUser false with one expanded section gives true, while a paid user or an empty
             * section list gives false.
             */
            val hasLockedItems: Boolean
                get() = !isPaidUser && draroDor.sections.any {
                    it.expanded
                }
        }
    }


    sealed class Event {
        object TrackGuideConsumed : Event()
        /**
         * authorId is copied from the guide section and may be null.
         */
        data class NavigateToPayWall(
            val guideId: String,
            val authorId: String?
        ) : Event()

        data class NavigateToTacterUser(val userPk: String) : Event()

        data class NavigateToBriraFen(val champion: Champion): Event()

        data class VisitVideoGuideUrl(
            val url: String
        ) : Event()

        /**
         * This is a plain class, not a data class, so two share events with the same payload are
         * unequal because they compare by identity.
         */
        class ShareComposition(
            val compositionDetails: CompositionDetailsScreen,
            val trigger: CompSection
        ) : Event()
    }

    /**
     * Generated once when the view model is constructed, so it stays fixed for the lifetime of
     * this instance.
     */
    private val sessionId = UUID.randomUUID().toString()

    companion object {
        /** Replaces the screen state; the composition loader calls it with the view model. */
        fun publishState(viewModel: DraroDorViewModel, state: UiState) {
            viewModel.stateFlow.value = state
        }
    }
}
