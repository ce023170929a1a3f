package com.solvirex.tacter.tft.sections.champions.traitsList

import androidx.lifecycle.viewModelScope
import app.traits.TraitsRepository
import app.tft.comp.Trait
import app.result.Result
import app.trait.getAllTraits
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.viewmodel.StateViewModel

class TraitsListViewModel(
    internal val repository: TraitsRepository
) : StateViewModel<TraitsListViewModel.UiState, Nothing>() {

    sealed class UiState {
        object Idle : UiState()
        object Loading : UiState()
        data class Loaded(val traits: List<Trait>) : UiState()
        object Error : UiState()
    }

    /**
     * Runs once, when the view model is created: Idle, then Loading, then Loaded. If getTraits
     * throws, the state becomes Error.
     */
    init {
        viewModelScope.launch {
            setState(UiState.Loading)
            try {
                setState(UiState.Loaded(repository.getTraits()))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                setState(UiState.Error)
            }
        }
    }

    /**
     * Returns the state it set, so the call can be used as an expression.
     */
    private fun setState(state: UiState): UiState {
        mutableState.value = state
        return state
    }

    override fun createInitialState(): UiState = UiState.Idle

    // Used by getAllTraits (app.trait), the retry of the traits list.
    internal fun publishState(state: UiState): UiState = setState(state)

    fun loadTraits(): Job = getAllTraits()
}

/** The traits of getAllTraits; a failure throws its ConnectivityException. */
private suspend fun TraitsRepository.getTraits(): List<Trait> = when (val result = getAllTraits()) {
    is Result.Success -> result.value
    is Result.Failure -> throw result.error
}
