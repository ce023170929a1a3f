/*
 * Analytics event for an updated composition; it sends its key with no fields.
 */
package app.composition.analytics

import app.bundle.BundleJsonModel

class DidUpdateCompositionEvent : BundleJsonModel {

    override val key: String = "didUpdateComposition"
    override val fields: Map<String, Any> = emptyMap()

}
