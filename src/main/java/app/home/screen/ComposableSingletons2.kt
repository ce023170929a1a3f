/*
 * Holds a single composable lambda as a shared value that emits nothing.
 */
package app.home.screen

import androidx.compose.runtime.Composable

@Suppress("COMPOSE_APPLIER_CALL_MISMATCH")
internal object ComposableSingletons2 {
    val homeLambda3: @Composable () -> Unit = {
    }
}
