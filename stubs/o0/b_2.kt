package o0

import androidx.compose.runtime.Composer
import i0.g_2

/**
 * Adapter for the minified name `o0.b_2`: a composable lambda of three parameters
 * (androidx.compose.runtime.internal.ComposableLambda as Function3), here the modifier
 * materializer of a layout node; invoke hands the wrapped Composer on.
 */
class b_2(private val block: Function3<Any?, Composer, Int, Unit>) {
    operator fun invoke(updater: Any?, composer: g_2, changed: Int) = block(updater, composer.composer, changed)
}
