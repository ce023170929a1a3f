/*
 * Wraps each inflated view in a TraitViewHolder and ignores the view type argument.
 */
package com.solvirex.tacter.tft.sections.compositions.myDraroDor

import android.view.View
import app.champion.TraitViewHolder

object TraitViewHolderFactory : (View, Int) -> TraitViewHolder {

    override fun invoke(view: View, viewType: Int): TraitViewHolder {
        return TraitViewHolder(view)
    }
}
