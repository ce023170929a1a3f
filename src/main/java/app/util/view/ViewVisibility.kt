package app.util.view

import android.view.View

/** Visible when [visible] holds, gone otherwise. */
fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
