/*
 * Adds a single MutableStateFlow of view state to the event base; every accessor and updater
 * below, under any name, reads or writes that one holder.
 */
package app.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow

abstract class StateViewModel<ViewState: Any, ViewEvents: Any>: EventViewModel<ViewEvents>() {
    /**
     * lazy defers createInitialState to first access, so subclass properties it reads are
     * initialized unless state is touched during construction.
     */
    private val stateHolder : MutableStateFlow<ViewState> by lazy { MutableStateFlow(createInitialState()) }
    val state : ViewState get()  = getStateFlow().value

    abstract fun createInitialState(): ViewState

    fun getStateFlow(): MutableStateFlow<ViewState> = stateHolder
    /**
     * The reducer runs on the current value, and its result is both stored and returned.
     */
    fun updateState(newState: ViewState.()-> ViewState) = state.newState().also {
        stateHolder.value = it
    }

    // The names the subclasses and their helpers use for the same holder and state.
    val stateFlow: MutableStateFlow<ViewState> @JvmName("stateFlow") get() = stateHolder
    val mutableState: MutableStateFlow<ViewState> @JvmName("mutableState") get() = stateHolder
    val currentViewState: ViewState @JvmName("currentViewState") get() = state
    fun requireState(): ViewState = state
    @JvmName("getStateOrNull")
    fun getState(): ViewState? = state
    fun updateViewState(update: (ViewState) -> ViewState): ViewState = updateState(update)
    fun setState(reducer: (ViewState) -> ViewState): ViewState = updateState(reducer)
}
