package compositionlist

import android.app.Activity
import display.itemWidth

/**
 * How many champion portraits a composition row shows: as many slots of a given size as fit across
 * the activity's width (less its margins), never fewer than a minimum.
 */
object FlexibleLayoutHelper {
    fun create(activity: Activity, marginDp: Int, slotSizeDp: Int, minSlots: Int): Int {
        val density = activity.resources.displayMetrics.density
        return (activity.itemWidth(marginDp) / (slotSizeDp * density)).toInt().coerceAtLeast(minSlots)
    }
}

/** Champion slots of [size] dp across the whole width of [activity], at least one. */
fun createItemRenderer(activity: Activity, size: Int): Int =
    FlexibleLayoutHelper.create(activity, 0, size, 1)
