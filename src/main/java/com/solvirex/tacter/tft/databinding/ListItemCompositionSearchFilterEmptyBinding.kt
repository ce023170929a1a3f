package com.solvirex.tacter.tft.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of res/layout/list_item_composition_search_filter_empty.xml (written by hand in the
 * generated form).
 */
class ListItemCompositionSearchFilterEmptyBinding private constructor(
    private val rootView: FrameLayout,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): ListItemCompositionSearchFilterEmptyBinding =
            ListItemCompositionSearchFilterEmptyBinding(rootView as FrameLayout)
    }
}
