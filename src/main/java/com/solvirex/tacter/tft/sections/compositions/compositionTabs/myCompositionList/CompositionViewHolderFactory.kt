/*
 * Builds each row's CompositionViewHolder from the inflated view, an item renderer made at size 32
 * from the fragment's activity, and a new click handler. viewType is not read.
 */
package com.solvirex.tacter.tft.sections.compositions.compositionTabs.myCompositionList

import android.view.View
import app.compositions.myCompositionList.CompositionViewHolder
import compositionlist.createItemRenderer

class CompositionViewHolderFactory(private val fragment: MyCompositionListFragment) : (View, Int) -> CompositionViewHolder {
    override fun invoke(view: View, viewType: Int): CompositionViewHolder {
        return CompositionViewHolder(
            view,
            createItemRenderer(fragment.requireActivity(), size = 32),
            CompositionClickHandler(fragment)
        )
    }
}
