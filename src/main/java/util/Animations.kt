package util

import android.view.View

/** Shows the view by fading it in from transparent over [durationMillis]. */
fun View.fadeIn(durationMillis: Long = 300L) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(durationMillis).start()
}
