/*
 * Binds a selected filter entry made of a linear root, a title text and a cancel image. The
 * companion's inflate and bind are @JvmStatic, so Java calls them as static methods. @JvmField
 * exposes title and cancel as plain fields rather than getters.
 */
package com.solvirex.tacter.tft.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.solvirex.tacter.tft.R

/**
 * View binding of res/layout/list_item_composition_search_filter_selected.xml (written by hand in
 * the generated form; in Kotlin, because CompositionSearchFilterAdapter calls bind on the class
 * object). list_item_composition_search_filter_unselected.xml has the same ids, and the adapter
 * binds both with it.
 */
class ListItemCompositionSearchFilterSelectedBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val title: TextView,
    @JvmField val cancel: ImageView
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ListItemCompositionSearchFilterSelectedBinding {
            // parent may be null here. In that case inflate gets no layout params from a parent,
            // and the safe call below skips addView, so attachToParent true with a null parent
            // leaves the root detached.
            val root = inflater.inflate(R.layout.list_item_composition_search_filter_selected, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ListItemCompositionSearchFilterSelectedBinding {
            // id is a var, so it always holds the id last tried. If title is found but cancel is
            // not, id is R.id.cancel and the message names cancel.
            var id = R.id.title
            val title = ViewBindings.findChildViewById<TextView>(rootView, id)
            if (title != null) {
                id = R.id.cancel
                val cancel = ViewBindings.findChildViewById<ImageView>(rootView, id)
                if (cancel != null) {
                    // The cast throws ClassCastException when the root is not a LinearLayout.
                    return ListItemCompositionSearchFilterSelectedBinding(rootView as LinearLayout, title, cancel)
                }
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
