/*
 * Sets up the recycler adapter for champion items. Each row uses the champion details item layout
 * and a RecipeViewHolder. Diffing matches rows by id and redraws a row when data-class equality
 * fails.
 */
package com.solvirex.tacter.tft.sections.compositions.draroDor

import app.champion.RecipeViewHolder
import app.recycler.AdapterConfig
import app.tft.comp.Champion
import com.solvirex.tacter.tft.R

val BriraFenAdapterConfig: (AdapterConfig<Champion.Item>) -> Unit = { adapterConfig ->
    adapterConfig.setViewType { R.layout.list_item_champion_details_item }
    adapterConfig.setAreItemsSame { lhs, rhs -> lhs.id == rhs.id }
    adapterConfig.setAreContentsSame { lhs, rhs -> lhs == rhs }
    adapterConfig.setViewHolderFactory { view, _ ->
        RecipeViewHolder(
            view
        )
    }
}
