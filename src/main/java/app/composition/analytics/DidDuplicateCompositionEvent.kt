/*
 * Analytics event for duplicating a composition, recording compPk and the copied composition's
 * kind as its string value.
 */
package app.composition.analytics

import app.bundle.BundleJsonModel

class DidDuplicateCompositionEvent(
    compPk: String?,
    type: DuplicateType
) : BundleJsonModel {

    enum class DuplicateType(val value: String) {
        META("metaComposition"),
        CUSTOM("customComposition"),
        MYCOMPOSITION("myComposition")
    }

    override val key: String = "didDuplicateComposition"
    /**
     * Any? is needed because compPk may be null; a null stays in the map under compPk.
     */
    override val fields: Map<String, Any?> = mapOf(
        "compPk" to compPk,
        "type" to type.value
    )

}
