package g0

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import i0.g_2
import i0.setNodeValue
import i0.skippableUpdater

/**
 * Adapter for the minified name `g0.i0_2`: the inlined node-property step of a layout
 * (androidx.compose.runtime.Updater): disableReusing, set measure policy, density and layout
 * direction, enableReusing, and give the SkippableUpdater for the modifier materializer.
 */
object i0_2 {
    @JvmStatic
    fun a(
        composer: g_2, c2: g_2, measurePolicy: MeasurePolicy, setMeasurePolicy: Function2<*, *, *>,
        c3: g_2, density: Density, setDensity: Function2<*, *, *>,
        c4: g_2, layoutDirection: LayoutDirection, setLayoutDirection: Function2<*, *, *>,
        c5: g_2,
    ): Any {
        val real = composer.composer
        real.disableReusing()
        setNodeValue(real, measurePolicy, setMeasurePolicy)
        setNodeValue(real, density, setDensity)
        setNodeValue(real, layoutDirection, setLayoutDirection)
        real.enableReusing()
        return skippableUpdater(real)
    }
}
