/*
 * Sets up the recycler adapter for champion traits. Each row uses the trait layout and a
 * TraitViewHolder. Rows are matched by pk and redrawn when data-class equality fails.
 */
package com.solvirex.tacter.tft.sections.compositions.draroDor

import app.champion.TraitViewHolder
import app.recycler.AdapterConfig
import app.tft.comp.Champion
import com.solvirex.tacter.tft.R

val TraitAdapterConfig: (AdapterConfig<Champion.Trait>) -> Unit = { adapterConfig ->
    adapterConfig.setViewType { R.layout.list_item_champion_details_trait }
    adapterConfig.setAreItemsSame { lhs, rhs -> lhs.pk == rhs.pk }
    adapterConfig.setAreContentsSame { lhs, rhs -> lhs == rhs }
    adapterConfig.setViewHolderFactory { view, _ ->
        TraitViewHolder(
            view
        )
    }
}
