package com.solvirex.tacter.tft.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.solvirex.tacter.tft.R

/**
 * View binding of res/layout/list_item_composition_search_filter_selected.xml and
 * list_item_composition_search_filter_unselected.xml, which have the same views (written by hand in
 * the generated form; CompositionSearchFilterAdapter binds both rows with this one class).
 */
class ListItemCompositionSearchFilterBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val title: TextView,
    @JvmField val cancel: ImageView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): ListItemCompositionSearchFilterBinding {
            var id = R.id.title
            val title = ViewBindings.findChildViewById<TextView>(rootView, id)
            if (title != null) {
                id = R.id.cancel
                val cancel = ViewBindings.findChildViewById<ImageView>(rootView, id)
                if (cancel != null) {
                    return ListItemCompositionSearchFilterBinding(rootView as LinearLayout, title, cancel)
                }
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
