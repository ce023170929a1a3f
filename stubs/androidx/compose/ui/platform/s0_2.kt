package androidx.compose.ui.platform

/**
 * Adapter for the minified name `androidx.compose.ui.platform.s0_2` (InspectableValueKt):
 * a_5 = NoInspectorInfo.
 */
object s0_2 {
    @JvmField
    val a_5: (InspectorInfo) -> Unit = NoInspectorInfo
}
