package com.solvirex.tacter.tft.sections.champions.traitsList

import androidx.lifecycle.viewModelScope
import app.traits.TraitsRepository
import app.tft.comp.Trait
import app.result.Result
import kotlinx.coroutines.launch
import app.viewmodel.StateViewModel

class TraitsListViewModel(
    private val repository: TraitsRepository
) : StateViewModel<TraitsListViewModel.UiState, Nothing>() {

    sealed class UiState {
        object Idle : UiState()
        object Loading : UiState()
        data class DataLoaded(val content: List<Trait>) : UiState()
    }

    /**
     * Runs once, when the view model is created: Idle, then Loading, then DataLoaded. If getTraits
     * throws, the state stays Loading.
     */
    init {
        viewModelScope.launch {
            setState(UiState.Loading)
            setState(UiState.DataLoaded(repository.getTraits()))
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
}

/** The traits of getAllTraits; a failure throws its ConnectivityException. */
private suspend fun TraitsRepository.getTraits(): List<Trait> = when (val result = getAllTraits()) {
    is Result.Success -> result.value
    is Result.Failure -> throw result.error
}
