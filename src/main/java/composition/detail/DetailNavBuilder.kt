package composition.detail

import android.content.Context
import app.recycler.AdapterBuilder

/**
 * Adapter setup that installs a ChampionPortraitHolderFactory built from context and callback.
 */
internal class DetailNavBuilder(
    private val context: Context,
    private val callback: DraroDorView
) : (AdapterBuilder) -> Unit {

    override fun invoke(builder: AdapterBuilder) {
        builder.setFactory(
            ChampionPortraitHolderFactory(
                context,
                callback
            )
        )
    }

}
