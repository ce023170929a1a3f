/*
 * Creates the selected champion's items list adapter from ChampionListAdapterConfig, used as a
 * lazy initializer.
 */
package com.solvirex.tacter.tft.sections.champions.championList

import adapters.createRecyclerAdapter
import androidx.recyclerview.widget.RecyclerView

object DorraRioAdapterFactory : () -> RecyclerView.Adapter<*> {

    override fun invoke(): RecyclerView.Adapter<*>  =
        createRecyclerAdapter(ChampionListAdapterConfig)
}
