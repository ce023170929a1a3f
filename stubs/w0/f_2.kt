package w0

import androidx.compose.ui.geometry.Size

/**
 * Adapter for the minified name `w0.f_2`: androidx.compose.ui.geometry.Size; e = width,
 * c = height.
 */
object f_2 {
    @JvmStatic
    fun e(size: Size): Float = size.width

    @JvmStatic
    fun c(size: Size): Float = size.height
}
