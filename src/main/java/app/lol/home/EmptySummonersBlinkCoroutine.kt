/*
 * Makes one half-second blink: it sets the target state to true, waits 500 ms, then sets it back
 * to false.
 */
package app.lol.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import w.h0_2

class EmptySummonersBlinkCoroutine(
    private val state: h0_2<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * If the calling coroutine is cancelled during the delay, the reset to false never runs and
     * the target stays true.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        state.targetState = true
        delay(500L)
        state.targetState = false
    }
}
