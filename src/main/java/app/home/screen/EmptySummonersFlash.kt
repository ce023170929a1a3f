/*
 * Sets the state's target to true for 500 ms, then back to false.
 */
package app.home.screen

import kotlinx.coroutines.delay
import w.h0_2

suspend fun emptySummonersFlash(state: h0_2<Boolean>) {
    state.targetState = true
    delay(500)
    state.targetState = false
}
