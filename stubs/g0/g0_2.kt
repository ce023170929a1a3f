package g0

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import i0.g_2

/**
 * Adapter for the minified name `g0.g0_2` (androidx.compose.material.DividerKt):
 * a(modifier, color, thickness, startIndent, composer, changed, mask) = Divider, thickness and
 * indent in dp; a set mask bit means the argument was not given (bit 1 modifier, bit 8 indent 0).
 */
object g0_2 {
    @JvmStatic
    fun a(modifier: Modifier?, color: Color, thickness: Float, startIndent: Float, composer: g_2, changed: Int, defaultsMask: Int) {
        val content: @Composable () -> Unit = {
            Divider(
                modifier = if (defaultsMask and 1 == 0) modifier ?: Modifier else Modifier,
                color = color,
                thickness = if (defaultsMask and 4 == 0) thickness.dp else 1.dp,
                startIndent = if (defaultsMask and 8 == 0) startIndent.dp else 0.dp,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer.composer, 0)
    }
}
