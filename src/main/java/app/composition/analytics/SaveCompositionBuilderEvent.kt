/*
 * Analytics event for saving in the composition builder, with the cancel event's four fields plus
 * an optional note.
 */
package app.composition.analytics

import app.bundle.BundleJsonModel

class SaveCompositionBuilderEvent(
    funnelId: String,
    championCount: Int,
    itemCount: Int,
    isCreating: Boolean,
    notes: String
) : BundleJsonModel {

    override val key: String = "saveCompositionBuilder"
    override val fields: Map<String, Any> = mapOf(
        "funnelId" to funnelId,
        "championCount" to championCount,
        "itemCount" to itemCount,
        "isCreating" to isCreating
    ).run {
        // Blank notes are dropped: "  " yields four fields, while "x" adds a fifth under key note.
        if (notes.isNotBlank()) this + mapOf("note" to notes)
        else this
    }

}
