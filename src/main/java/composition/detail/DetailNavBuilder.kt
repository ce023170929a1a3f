/*
 * Adapter configuration function that registers a champion portrait view holder factory, built
 * from the given context and callback, on each AdapterBuilder it receives.
 */
package composition.detail

import android.content.Context
import app.recycler.AdapterBuilder
import app.tft.comp.Champion

internal class DetailNavBuilder(
    private val context: Context,
    private val callback: DraroDorView
) : (AdapterBuilder<Champion, ChampionViewHolder>) -> Unit {

    override fun invoke(builder: AdapterBuilder<Champion, ChampionViewHolder>) {
        builder.viewHolder(
            ChampionPortraitHolderFactory(
                context,
                callback
            )
        )
    }

}
