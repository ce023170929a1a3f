package app.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow

abstract class StateViewModel<ViewState: Any, ViewEvents: Any>: EventViewModel<ViewEvents>() {
    /**
     * Lazy so createInitialState runs on first access, after subclass fields are initialised.
     */
    private val stateHolder : MutableStateFlow<ViewState> by lazy { MutableStateFlow(createInitialState()) }
    val state : ViewState get()  = getStateFlow().value

    abstract fun createInitialState(): ViewState

    fun getStateFlow(): MutableStateFlow<ViewState> = stateHolder
    fun updateState(newState: ViewState.()-> ViewState) = state.newState().also {
        stateHolder.value = it
    }
}
