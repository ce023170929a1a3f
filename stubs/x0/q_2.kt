package x0

import androidx.compose.ui.graphics.Color

/**
 * Adapter for the minified name `x0.q_2`: androidx.compose.ui.graphics.Color's companion
 * constants; e = Color.White.
 */
object q_2 {
    val e: Color = Color.White
}
