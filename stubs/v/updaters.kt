package v

import androidx.compose.ui.unit.LayoutDirection
import i0.g_2
import i0.setNodeValue
import i0.skippableUpdater

/**
 * Adapters for the minified names `v.o_2`, `v.m_2`, `v.d_2`, `v.l_2`: steps of the layout-node
 * emission that Compose inlines into each layout (Updater / SkippableUpdater of
 * androidx.compose.runtime):
 * o_2.a = composer.disableReusing() before the node's properties are set;
 * m_2.a / d_2.a = set the layout direction, enableReusing(), and give the SkippableUpdater that
 * the modifier materializer takes;
 * l_2.a = close a layout's content: endReplaceableGroup ×2, endNode, endReplaceableGroup ×2.
 */
object o_2 {
    @JvmStatic
    fun a(composer: g_2, same: g_2, name: String, node: Any?) {
        composer.u()
    }
}

object m_2 {
    @JvmStatic
    fun a(composer: g_2, layoutDirection: LayoutDirection, setter: Function2<*, *, *>, same: g_2, name: String, same2: g_2): Any =
        d_2.a(composer, layoutDirection, setter, same)
}

object d_2 {
    @JvmStatic
    fun a(composer: g_2, layoutDirection: LayoutDirection, setter: Function2<*, *, *>, same: g_2): Any {
        setNodeValue(composer.composer, layoutDirection, setter)
        composer.composer.enableReusing()
        return skippableUpdater(composer.composer)
    }
}

object l_2 {
    @JvmStatic
    fun a(composer: g_2) {
        composer.L()
        composer.L()
        composer.M()
        composer.L()
        composer.L()
    }
}
