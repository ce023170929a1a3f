/*
 * Wraps each inflated view in a RecipeViewHolder and ignores the view type argument.
 */
package com.solvirex.tacter.tft.sections.compositions.myDraroDor

import android.view.View
import app.champion.RecipeViewHolder

object ChampionViewHolderFactory : (View, Int) -> RecipeViewHolder {

    override fun invoke(view: View, viewType: Int): RecipeViewHolder {
        return RecipeViewHolder(view)
    }
}
