package i0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal

/**
 * Adapter for the minified name `i0.g_2`: androidx.compose.runtime.Composer. The decompiled
 * composables take and pass this wrapper; each member hands on to the real Composer:
 * q = startRestartGroup, y = endRestartGroup, e = startReplaceableGroup, L = endReplaceableGroup,
 * v = consume, w = applier, s = startReusableNode, n = inserting, f = createNode, G = useNode,
 * M = endNode, u = disableReusing, t = skipping, A = skipToGroupEnd, O / j / k = changed,
 * g = rememberedValue, H = updateRememberedValue; a_2.b = Composer.Empty.
 * A caller that is a real composable passes g_2(currentComposer).
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
class g_2(val composer: Composer) {

    fun q(key: Int): g_2 = g_2(composer.startRestartGroup(key))

    fun y(): o1_2? = composer.endRestartGroup()?.let { o1_2(it) }

    fun e(key: Int) = composer.startReplaceableGroup(key)

    fun L() = composer.endReplaceableGroup()

    fun <T> v(key: CompositionLocal<T>): T = composer.consume(key)

    fun w(): Applier<*> = composer.applier

    fun s() = composer.startReusableNode()

    fun n(): Boolean = composer.inserting

    fun <T> f(factory: () -> T) = composer.createNode(factory)

    fun G() = composer.useNode()

    fun M() = composer.endNode()

    fun u() = composer.disableReusing()

    fun t(): Boolean = composer.skipping

    fun A() = composer.skipToGroupEnd()

    fun O(value: Any?): Boolean = composer.changed(value)

    fun j(value: Int): Boolean = composer.changed(value)

    fun k(value: Long): Boolean = composer.changed(value)

    fun g(): Any? = composer.rememberedValue()

    fun H(value: Any?) = composer.updateRememberedValue(value)

    object a_2 {
        @JvmField
        val b: Any = Composer.Empty
    }
}
