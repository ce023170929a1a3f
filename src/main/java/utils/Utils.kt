package utils

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * The descendant of [rootView] with [id] (rootView itself excluded), or null; hands on to
 * androidx.viewbinding.ViewBindings.findChildViewById.
 */
fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
