package x0

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asComposeColorFilter

/**
 * Adapter for the minified name `x0.r_2`: androidx.compose.ui.graphics.ColorFilter made from an
 * android.graphics.ColorFilter.
 */
fun r_2(filter: android.graphics.ColorFilter): ColorFilter = filter.asComposeColorFilter()
