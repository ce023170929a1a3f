package a0

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Adapter for the minified name `a0.j1_2`: androidx.compose.foundation.layout.SizeKt.
 * h = fillMaxWidth(fraction) (bit 1 of the mask: fraction not given, 1f); k = size(dp);
 * i = height(dp); o = width(dp).
 */
object j1_2 {
    @JvmStatic
    fun h(modifier: Modifier, fraction: Float, defaultsMask: Int): Modifier =
        modifier.fillMaxWidth(if (defaultsMask and 1 != 0) 1f else fraction)

    @JvmStatic
    fun k(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun i(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun o(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
