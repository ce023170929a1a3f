package extensions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.lifecycle.lifecycleScope as ownerLifecycleScope

/**
 * Small helpers for views, navigation and scopes that the screens import from here.
 */

/** Pixels for [dp] density-independent pixels, rounded to the nearest pixel. */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

fun Context.dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

@JvmName("dpToPxOf")
fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)

@JvmName("dpToPxOf")
fun dpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)

fun View.dpToPx(dp: Int): Int = context.dpToPx(dp)

fun Context.dp(value: Int): Int = dpToPx(value)

/** Visible when [condition] holds, gone otherwise. */
fun View.visibleIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

/**
 * Navigates only when the current destination knows the action, so a double tap that already
 * left the screen does not crash with IllegalArgumentException.
 */
fun NavController.navigateTo(directions: NavDirections) {
    val destination = currentDestination
    if (destination == null || destination.getAction(directions.actionId) != null ||
        graph.findNode(directions.actionId) != null
    ) {
        navigate(directions)
    }
}

/** Offers the switch (shown) while [offered], hides it otherwise; whether it is on stays the user's. */
fun CompoundButton.setCheckedState(offered: Boolean) {
    visibility = if (offered) View.VISIBLE else View.GONE
}

/** Turns off clicks and focus on this view and all of its children. */
fun View.disableInteraction() {
    isClickable = false
    isLongClickable = false
    isFocusable = false
    isEnabled = false
    if (this is ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).disableInteraction()
    }
}

val LifecycleOwner.lifecycleScope: LifecycleCoroutineScope get() = ownerLifecycleScope

inline fun <T, R> Iterable<T>.mapEach(transform: (T) -> R): List<R> = map(transform)
