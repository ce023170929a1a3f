package s0

import androidx.compose.ui.Alignment

/**
 * Adapter for the minified name `s0.a_2`: androidx.compose.ui.Alignment; a_3 is its Companion,
 * with the constants the code reads: f = CenterStart, j = Top, k = CenterVertically,
 * l = Start, m = CenterHorizontally.
 */
object a_2 {
    object a_3 {
        @JvmField
        val f: Alignment = Alignment.CenterStart

        @JvmField
        val j: Alignment.Vertical = Alignment.Top

        @JvmField
        val k: Alignment.Vertical = Alignment.CenterVertically

        @JvmField
        val l: Alignment.Horizontal = Alignment.Start

        @JvmField
        val m: Alignment.Horizontal = Alignment.CenterHorizontally
    }
}
