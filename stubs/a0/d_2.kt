package a0

import androidx.compose.foundation.layout.Arrangement

/**
 * Adapter for the minified name `a0.d_2`: androidx.compose.foundation.layout.Arrangement, with
 * the constants the code reads: b = Start, d = Top, g = SpaceEvenly, h = SpaceBetween.
 */
object d_2 {
    @JvmField
    val b: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val d: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly

    @JvmField
    val h: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
}
