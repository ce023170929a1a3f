package i0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Adapter for the minified name `i0.u_2` (androidx.compose.runtime.CompositionLocalKt):
 * d(defaultFactory) = staticCompositionLocalOf(defaultFactory).
 */
object u_2 {
    @JvmStatic
    fun <T> d(defaultFactory: () -> T): ProvidableCompositionLocal<T> = staticCompositionLocalOf(defaultFactory)
}
