package com.solvirex.tacter.tft.sections.compositions.compositionTabs.compositionList.search

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Finds a child view of the search layout by id, untyped (the caller casts it), or null when the
 * layout has no such view.
 */
object ViewLookup {
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById<View>(rootView, id)
}
