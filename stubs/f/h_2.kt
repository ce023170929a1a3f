package f

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Adapter for the minified name `f.h_2`: androidx.compose.foundation.layout.PaddingKt. Values
 * are dp; the trailing Int of p and r is the compiler's default-argument mask (a set bit means
 * "not given": padding 0).
 * n = padding(all), p = padding(horizontal, vertical), r = padding(start, top, end, bottom).
 */
object h_2 {
    @JvmStatic
    fun n(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun n(modifier: Modifier, all: Int): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun p(modifier: Modifier, horizontal: Float, vertical: Float, defaultsMask: Int): Modifier =
        modifier.padding(
            horizontal = if (defaultsMask and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (defaultsMask and 2 != 0) 0.dp else vertical.dp,
        )

    @JvmStatic
    fun r(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaultsMask: Int): Modifier =
        modifier.padding(
            start = if (defaultsMask and 1 != 0) 0.dp else start.dp,
            top = if (defaultsMask and 2 != 0) 0.dp else top.dp,
            end = if (defaultsMask and 4 != 0) 0.dp else end.dp,
            bottom = if (defaultsMask and 8 != 0) 0.dp else bottom.dp,
        )
}
