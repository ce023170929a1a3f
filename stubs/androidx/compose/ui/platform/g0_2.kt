package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Adapter for the minified name `androidx.compose.ui.platform.g0_2` (CompositionLocalsKt):
 * e_4 = LocalDensity, i_3 = LocalLayoutDirection.
 */
object g0_2 {
    @JvmField
    val e_4: ProvidableCompositionLocal<Density> = LocalDensity

    @JvmField
    val i_3: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
}
