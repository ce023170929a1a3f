/*
 * Holds two composable lambdas as shared values: one draws a ColoredDivider, and the other emits
 * nothing.
 */
package app.home.screen

import androidx.compose.runtime.Composable
import app.champion.view.ColoredDivider

@Suppress("COMPOSE_APPLIER_CALL_MISMATCH")
internal object ComposableSingletons {
    val homeLambda1: @Composable () -> Unit = {
        ColoredDivider()
    }
    val homeLambda2: @Composable () -> Unit = {

    }
}
