/*
 * Wraps each view in a TraitViewHolder; the view type argument is ignored, so every type gets the
 * same holder.
 */
package com.solvirex.tacter.tft.sections.champions.championList

import android.view.View
import app.champion.TraitViewHolder

object TraitViewHolderFactory : (View, Int) -> TraitViewHolder {
    override fun invoke(view: View, viewType: Int): TraitViewHolder {
        return TraitViewHolder(view)
    }
}
