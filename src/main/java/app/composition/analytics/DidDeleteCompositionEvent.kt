/*
 * Analytics event for a deleted composition; it sends its key with no fields.
 */
package app.composition.analytics

import app.bundle.BundleJsonModel

class DidDeleteCompositionEvent : BundleJsonModel {

    override val key: String = "didDeleteComposition"
    override val fields: Map<String, Any> = emptyMap()

}
