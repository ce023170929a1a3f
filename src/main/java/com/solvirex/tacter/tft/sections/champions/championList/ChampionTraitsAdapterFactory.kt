/*
 * Creates the selected champion's traits list adapter from TraitListAdapterConfig, used as a lazy
 * initializer.
 */
package com.solvirex.tacter.tft.sections.champions.championList

import adapters.createRecyclerAdapter
import androidx.recyclerview.widget.RecyclerView

object ChampionTraitsAdapterFactory : () -> RecyclerView.Adapter<*> {

    override fun invoke(): RecyclerView.Adapter<*> =
        createRecyclerAdapter(TraitListAdapterConfig)
}
