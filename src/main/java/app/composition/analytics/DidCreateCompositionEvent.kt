package app.composition.analytics

import app.bundle.BundleJsonModel

/**
 * Reports only its name; params are always empty.
 */
class DidCreateCompositionEvent : BundleJsonModel {

    override val eventName: String = "didCreateComposition"
    override val params: Map<String, Any> = emptyMap()

}
