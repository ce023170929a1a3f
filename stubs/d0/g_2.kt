package d0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Adapter for the minified name `d0.g_2` (androidx.compose.foundation.shape.RoundedCornerShapeKt):
 * c(topStart, topEnd, bottomEnd, bottomStart, mask) = RoundedCornerShape in dp; a set mask bit
 * means that corner was not given (0 dp).
 */
object g_2 {
    @JvmStatic
    fun c(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, defaultsMask: Int): RoundedCornerShape =
        RoundedCornerShape(
            topStart = if (defaultsMask and 1 != 0) 0.dp else topStart.dp,
            topEnd = if (defaultsMask and 2 != 0) 0.dp else topEnd.dp,
            bottomEnd = if (defaultsMask and 4 != 0) 0.dp else bottomEnd.dp,
            bottomStart = if (defaultsMask and 8 != 0) 0.dp else bottomStart.dp,
        )
}
