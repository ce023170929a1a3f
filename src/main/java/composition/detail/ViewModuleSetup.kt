/*
 * Configures a champion AdapterBuilder so that its view holders come from a
 * ChampionPortraitFactory built with the given context and EarlyGameView.
 */
package composition.detail

import android.content.Context
import app.recycler.AdapterBuilder
import app.tft.comp.Champion

class ViewModuleSetup(
    private val context: Context,
    private val module: EarlyGameView
) : Function1<AdapterBuilder<Champion, ChampionViewHolder>, kotlin.Unit> {

    override fun invoke(builder: AdapterBuilder<Champion, ChampionViewHolder>) {
        builder.viewHolder(ChampionPortraitFactory(context, module))
    }

}
