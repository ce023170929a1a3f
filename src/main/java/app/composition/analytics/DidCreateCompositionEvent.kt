/*
 * Analytics event for a created composition; it sends its key with no fields.
 */
package app.composition.analytics

import app.bundle.BundleJsonModel

class DidCreateCompositionEvent : BundleJsonModel {

    override val key: String = "didCreateComposition"
    override val fields: Map<String, Any> = emptyMap()

}
