package composition.detail

import android.content.Context
import app.recycler.AdapterBuilder

class ViewModuleSetup(
    private val context: Context,
    private val module: EarlyGameView
) : Function1<AdapterBuilder<*, *>, kotlin.Unit> {

    /**
     * Installs a portrait factory bound to this context and the given EarlyGameView.
     */
    override fun invoke(builder: AdapterBuilder<*, *>) {
        builder.setFactory(ChampionPortraitFactory(context, module))
    }

}
