/*
 * Analytics event for opening the composition builder, recording the funnel id, whether creating,
 * and the trigger's string value.
 */
package app.composition.analytics

import app.bundle.BundleJsonModel

class OpenCompositionBuilderEvent(
    funnelId: String,
    isCreating: Boolean,
    trigger: CompositionBuilderTrigger
) : BundleJsonModel {

    override val key: String = "openCompositionBuilder"
    override val fields: Map<String, Any> = mapOf(
        "funnelId" to funnelId,
        "isCreating" to isCreating,
        "trigger" to trigger.value
    )

}
