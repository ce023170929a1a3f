/*
 * Wraps each view in a RecipeViewHolder, ignoring the view type, so all types get the same holder.
 */
package com.solvirex.tacter.tft.sections.champions.championList

import android.view.View
import app.champion.RecipeViewHolder

object ChampionViewHolderFactory : (View, Int) -> RecipeViewHolder {
    override fun invoke(view: View, viewType: Int): RecipeViewHolder {
        return RecipeViewHolder(view)
    }
}
