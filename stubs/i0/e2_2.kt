package i0

/**
 * Adapter for the minified name `i0.e2_2`: androidx.compose.runtime.Updater;
 * a(composer, value, setter) = Updater(composer).set(value, setter) on the current layout node.
 */
object e2_2 {
    @JvmStatic
    fun a(composer: g_2, value: Any?, setter: Function2<*, *, *>) = setNodeValue(composer.composer, value, setter)
}
