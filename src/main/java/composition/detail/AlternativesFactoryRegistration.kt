package composition.detail

import app.recycler.AdapterBuilder

object AlternativesFactoryRegistration : Function1<AdapterBuilder<*, *>, kotlin.Unit> {

    /**
     * Sets the holder factory used by adapters built with this registration.
     */
    override fun invoke(builder: AdapterBuilder<*, *>) {
        builder.setFactory(AlternativesHolderFactory)
    }

}
