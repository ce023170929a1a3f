/*
 * Sets a Compose flag to true for 500 ms, then back to false.
 */
package app.onboarding.summoner

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun FlagBlinkCoroutine(
    flag: MutableState<Boolean>,
) {
    flag.value = true
    delay(500)
    flag.value = false
}
