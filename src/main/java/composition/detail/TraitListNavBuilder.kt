package composition.detail

import app.recycler.AdapterBuilder

/**
 * Adapter setup that uses the shared trait holder factory for every row.
 */
internal object TraitListNavBuilder : (AdapterBuilder) -> Unit {

    override fun invoke(builder: AdapterBuilder) {
        builder.setFactory(TraitViewHolderFactory)
    }

}
