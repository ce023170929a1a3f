/*
 * Treats two trait counts as equal only when their own equals holds, so any changed field counts
 * as new content.
 */
package com.solvirex.tacter.tft.sections.compositions.compositionBuilder

import com.solvirex.tacter.tft.model.TraitCount

object TraitCountEqualityComparator : (TraitCount, TraitCount) -> Boolean {
    override fun invoke(firstTraitCount: TraitCount, secondTraitCount: TraitCount): Boolean {
        return firstTraitCount == secondTraitCount
    }
}
