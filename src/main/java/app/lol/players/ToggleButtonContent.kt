/*
 * Draws an AnimatedMenuIcon with the enabled flag and an ActionWrapper around action, which is
 * remembered and reused until action changes.
 */
package app.lol.players

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.champion.view.AnimatedMenuIcon

class ToggleButtonContent(
    val enabled: Boolean,
    val action: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        AnimatedMenuIcon(enabled, remember(action) { ActionWrapper(action) })
    }
}
