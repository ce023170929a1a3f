package app.ui.view

import android.view.View

/** Visible when [visible] holds, invisible (keeping its space) otherwise. */
fun View.visibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
