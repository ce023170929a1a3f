/*
 * Analytics event under key cancelCompositionBuilder, reporting the funnel id, champion and item
 * counts, and whether a composition is being created.
 */
package app.composition.analytics

import app.bundle.BundleJsonModel

class CancelCompositionBuilderEvent(
    funnelId: String,
    championCount: Int,
    itemCount: Int,
    isCreating: Boolean
) : BundleJsonModel {

    override val key: String = "cancelCompositionBuilder"
    /**
     * Built once from the constructor arguments; the map never changes after that.
     */
    override val fields: Map<String, Any> = mapOf(
        "funnelId" to funnelId,
        "championCount" to championCount,
        "itemCount" to itemCount,
        "isCreating" to isCreating
    )

}
