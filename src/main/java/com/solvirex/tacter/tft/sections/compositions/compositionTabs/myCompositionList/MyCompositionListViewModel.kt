/*
 * Loads the user's compositions from CompositionsRepository and publishes them as a ViewState. It
 * starts in LoadingState. The init block reloads whenever the auth state changes, and the fragment
 * also calls refreshMyCompositions on start. onNewCompositionPressed emits a navigation event
 * carrying a fresh random id and an empty name.
 */
package com.solvirex.tacter.tft.sections.compositions.compositionTabs.myCompositionList

import androidx.lifecycle.viewModelScope
import app.auth2.AuthRepository
import com.solvirex.tacter.tft.model.Composition
import app.compositions.CompositionsRepository
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import logging.Logger
import app.viewmodel.StateViewModel

class MyCompositionListViewModel @Inject constructor(
    internal val myCompositionsRepository: CompositionsRepository,
    internal val tracker: Logger,
    private val authRepository: AuthRepository
) :
    StateViewModel<MyCompositionListViewModel.ViewState, MyCompositionListViewModel.ViewEvent>() {

    init {
        viewModelScope.launch {
            // distinctUntilChanged lets the first auth state trigger a load but skips repeated
            // equal states, so a refetch happens only on a real change.
            authRepository.authState.distinctUntilChanged().collect {
                refreshMyCompositions()
            }
        }
    }

    fun refreshMyCompositions() {
        viewModelScope.launch {
            // fold maps a failed result to null and a success to its list. flowOf wraps that
            // single value, so collect runs exactly once per refresh.
            flowOf(myCompositionsRepository.getMyCompositionsV2().fold({ null }, { it }))
                .collect { compositions ->
                    if (compositions.isNullOrEmpty()) {
                        stateFlow.value = ViewState.EmptyState
                    } else {
                        stateFlow.value = ViewState.DataLoaded(compositions)
                    }
                }
        }
    }

    fun onNewCompositionPressed() {
        // The UUID string stands in as the new composition's key, and the name starts out empty.
        viewModelScope.launch { sendEvent(
            ViewEvent.NavigateToMyCompositionDetails(UUID.randomUUID().toString(), "")
        ) }
    }

    sealed class ViewState {
        object LoadingState : ViewState()
        data class DataLoaded(val compositions: List<Composition>) : ViewState()
        object EmptyState : ViewState()
    }

    override fun createInitialState(): ViewState = ViewState.LoadingState

    sealed class ViewEvent {
        data class NavigateToMyCompositionDetails(val compositionPk: String, val name: String) :
            ViewEvent()
    }

}
