@file:JvmName("UpdaterBridge")

package i0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater

/**
 * Helpers for the layout-node adapters (e2_2, g0.i0_2, v.*): the node type ComposeUiNode is
 * internal to Compose UI, so the node setters come in untyped and the updaters go out boxed.
 */
@Suppress("UNCHECKED_CAST")
fun setNodeValue(composer: Composer, value: Any?, setter: Function2<*, *, *>) {
    Updater<Any?>(composer).set(value, setter as Any?.(Any?) -> Unit)
}

/** The boxed SkippableUpdater(composer) that a modifier materializer takes. */
fun skippableUpdater(composer: Composer): Any = SkippableUpdater<Any?>(composer)
