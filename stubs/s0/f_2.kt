package s0

import androidx.compose.ui.Modifier

/**
 * Adapter for the minified name `s0.f_2`: androidx.compose.ui.Modifier; a_2 is its Companion
 * (the empty Modifier), read as a_2.t.
 */
object f_2 {
    object a_2 {
        @JvmField
        val t: Modifier = Modifier
    }
}
