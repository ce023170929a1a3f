/*
 * Turns a packed Compose colour and a Compose BlendMode integer into a framework
 * BlendModeColorFilter.
 */
package x0

import android.graphics.BlendModeColorFilter
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Adapter for the minified name `x0.j_2` (BlendModeColorFilterHelper of Compose UI graphics,
 * API 29+): a.a(color, blendMode) = an android BlendModeColorFilter of the packed Compose colour
 * and the Compose BlendMode value (5 = SrcIn).
 */
object j_2 {
    object a {
        @RequiresApi(Build.VERSION_CODES.Q)
        @JvmStatic
        fun a(color: Long, blendMode: Int): android.graphics.ColorFilter =
            BlendModeColorFilter(Color(color.toULong()).toArgb(), b_2Mode(blendMode))

        /**
         * Values above 17 become SRC_OVER in this stub, unlike Compose, which maps each to its own
         * framework mode.
         */
        @RequiresApi(Build.VERSION_CODES.Q)
        private fun b_2Mode(blendMode: Int): android.graphics.BlendMode = when (blendMode) {
            0 -> android.graphics.BlendMode.CLEAR
            1 -> android.graphics.BlendMode.SRC
            2 -> android.graphics.BlendMode.DST
            4 -> android.graphics.BlendMode.DST_OVER
            5 -> android.graphics.BlendMode.SRC_IN
            6 -> android.graphics.BlendMode.DST_IN
            7 -> android.graphics.BlendMode.SRC_OUT
            8 -> android.graphics.BlendMode.DST_OUT
            9 -> android.graphics.BlendMode.SRC_ATOP
            10 -> android.graphics.BlendMode.DST_ATOP
            11 -> android.graphics.BlendMode.XOR
            12 -> android.graphics.BlendMode.PLUS
            13 -> android.graphics.BlendMode.MODULATE
            14 -> android.graphics.BlendMode.SCREEN
            15 -> android.graphics.BlendMode.OVERLAY
            16 -> android.graphics.BlendMode.DARKEN
            17 -> android.graphics.BlendMode.LIGHTEN
            else -> android.graphics.BlendMode.SRC_OVER
        }
    }
}
