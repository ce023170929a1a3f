package app.composition.analytics

import app.bundle.BundleJsonModel

/**
 * Reports only its name; params are always empty.
 */
class DidUpdateCompositionEvent : BundleJsonModel {

    override val eventName: String = "didUpdateComposition"
    override val params: Map<String, Any> = emptyMap()

}
