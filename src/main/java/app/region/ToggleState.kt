/*
 * Boolean flag, starting false, that toggle flips and that is exposed read-only as a StateFlow.
 */
package app.region

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ToggleState() {

    private val state = MutableStateFlow(false)

    /**
     * Collectors receive the current value first, then each later change.
     */
    val flow: StateFlow<Boolean> get() = state.asStateFlow()

    fun toggle() {
        state.value = !state.value
    }
}
