package i0

import androidx.compose.runtime.ScopeUpdateScope

/**
 * Adapter for the minified name `i0.o1_2`: androidx.compose.runtime.ScopeUpdateScope;
 * a(block) = updateScope, handing the block the Composer as a g_2.
 */
class o1_2(private val scope: ScopeUpdateScope) {
    fun a(block: (g_2, Int) -> Unit) {
        scope.updateScope { composer, changed -> block(g_2(composer), changed) }
    }
}
