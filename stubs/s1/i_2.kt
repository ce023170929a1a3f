package s1

import androidx.compose.ui.text.font.FontWeight

/**
 * Adapter for the minified name `s1.i_2`: androidx.compose.ui.text.font.FontWeight's companion
 * constants; z = FontWeight.Bold.
 */
object i_2 {
    @JvmField
    val z: FontWeight = FontWeight.Bold
}
