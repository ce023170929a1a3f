package display

import android.app.Activity

/**
 * The width in pixels left for one list item: the screen width less [marginDp] dp of margins.
 */
fun Activity.itemWidth(marginDp: Int): Int {
    val metrics = resources.displayMetrics
    return metrics.widthPixels - (marginDp * metrics.density + 0.5f).toInt()
}
