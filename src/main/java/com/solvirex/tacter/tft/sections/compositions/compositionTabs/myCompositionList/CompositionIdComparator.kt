/*
 * Treats two compositions as the same list item when their compositionPk values match, whatever
 * else differs.
 */
package com.solvirex.tacter.tft.sections.compositions.compositionTabs.myCompositionList

import com.solvirex.tacter.tft.model.Composition

object CompositionIdComparator : (Composition, Composition) -> Boolean {
    override fun invoke(lhs: Composition, rhs: Composition): Boolean {
        return lhs.compositionPk == rhs.compositionPk
    }
}
