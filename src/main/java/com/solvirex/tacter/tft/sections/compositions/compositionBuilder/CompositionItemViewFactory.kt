/*
 * Builds every CompositionItemViewHolder from the inflated view, ignoring viewType and always
 * passing EmptyTraitCountCallback.
 */
package com.solvirex.tacter.tft.sections.compositions.compositionBuilder

import android.view.View

object CompositionItemViewFactory : (View, Int) -> CompositionItemViewHolder {
    override fun invoke(view: View, viewType: Int): CompositionItemViewHolder {
        return CompositionItemViewHolder(view, EmptyTraitCountCallback)
    }
}
