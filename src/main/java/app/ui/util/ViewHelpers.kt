package app.ui.util

import android.graphics.Color
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import extensions.navigateTo
import kotlin.math.pow

/**
 * Colour, rounding and navigation helpers imported from app.ui.util.
 */

/**
 * The colour of a "#RRGGBB"/"#AARRGGBB" string, as UiHelpers.parseColorOrDefault does: null gives
 * transparent, a string that can't be parsed gives the grey #a4b2bf.
 */
fun Int.Companion.parseColorOrDefault(color: String?): Int {
    if (color == null) return Color.parseColor("#00FFFFFF")
    return try {
        Color.parseColor(color)
    } catch (e: Exception) {
        Color.parseColor("#a4b2bf")
    }
}

fun String.Companion.parseColorOrDefault(color: String?): Int = Int.parseColorOrDefault(color)

/** Rounds to [decimals] places (half to even, like AppUtils.roundTo): 2.346.roundTo(2) gives 2.35. */
fun Double.roundTo(decimals: Int): Double {
    val factor = 10.0.pow(decimals)
    return Math.rint(this * factor) / factor
}

fun Float.roundTo(decimals: Int): Double = toDouble().roundTo(decimals)

@JvmName("roundValueTo")
fun roundTo(value: Double, decimals: Int): Double = value.roundTo(decimals)

@JvmName("roundValueTo")
fun roundTo(value: Float, decimals: Int): Double = value.roundTo(decimals)

fun roundTo(value: Int, decimals: Int): Double = value.toDouble().roundTo(decimals)

/** Navigates only when the current destination knows the action (see extensions.navigateTo). */
fun NavController.navigateSafely(directions: NavDirections) = navigateTo(directions)

/** Visible when [condition] holds, gone otherwise. */
fun View.showIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}
