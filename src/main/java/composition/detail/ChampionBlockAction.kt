package composition.detail

import app.recycler.AdapterBuilder

object ChampionBlockAction : Function1<AdapterBuilder<Any>, Unit> {
    override fun invoke(builder: AdapterBuilder<Any>) {
        // Configures the adapter builder to render items with TextAlternativesHolderFactory.
        builder.setFactory(TextAlternativesHolderFactory)
    }
}
