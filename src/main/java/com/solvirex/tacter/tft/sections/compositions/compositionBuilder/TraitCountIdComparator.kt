/*
 * Treats two trait counts as the same list item when their traitId values match, whatever else
 * differs.
 */
package com.solvirex.tacter.tft.sections.compositions.compositionBuilder

import com.solvirex.tacter.tft.model.TraitCount

object TraitCountIdComparator : (TraitCount, TraitCount) -> Boolean {
    override fun invoke(firstTraitCount: TraitCount, secondTraitCount: TraitCount): Boolean {
        return firstTraitCount.traitId == secondTraitCount.traitId
    }
}
