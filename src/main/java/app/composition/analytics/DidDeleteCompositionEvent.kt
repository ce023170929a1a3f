package app.composition.analytics

import app.bundle.BundleJsonModel

/**
 * Reports only its name; params are always empty.
 */
class DidDeleteCompositionEvent : BundleJsonModel {

    override val eventName: String = "didDeleteComposition"
    override val params: Map<String, Any> = emptyMap()

}
