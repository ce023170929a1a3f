package a0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

/**
 * Adapter for the minified name `a0.e1_2`: androidx.compose.foundation.layout.RowScope;
 * a_2.a(scope, modifier, weight, fill, mask, unused) = with(scope) { modifier.weight(weight, fill) }
 * (bit 2 of the mask: fill not given, true).
 */
object e1_2 {
    object a_2 {
        @JvmStatic
        fun a(scope: RowScope, modifier: Modifier, weight: Float, fill: Boolean, defaultsMask: Int, unused: Any?): Modifier =
            with(scope) { modifier.weight(weight, if (defaultsMask and 2 != 0) true else fill) }
    }
}
