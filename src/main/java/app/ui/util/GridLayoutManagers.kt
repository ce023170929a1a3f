package app.ui.util

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** Grids whose column count fits the screen width. */
object GridLayoutManagers {
    /** As many columns of [itemWidthDp] dp as fit across the screen, at least one. */
    @JvmStatic
    fun create(context: Context, itemWidthDp: Int): GridLayoutManager {
        val metrics = context.resources.displayMetrics
        val columns = (metrics.widthPixels / (itemWidthDp * metrics.density)).toInt().coerceAtLeast(1)
        return GridLayoutManager(context, columns)
    }
}
