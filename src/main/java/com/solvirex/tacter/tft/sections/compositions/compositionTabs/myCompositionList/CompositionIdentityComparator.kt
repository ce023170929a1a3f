/*
 * Reports a row's content as unchanged only when both compositions are equal by ==, which calls
 * equals.
 */
package com.solvirex.tacter.tft.sections.compositions.compositionTabs.myCompositionList

import com.solvirex.tacter.tft.model.Composition

object CompositionIdentityComparator : (Composition, Composition) -> Boolean {
    override fun invoke(lhs: Composition, rhs: Composition): Boolean {
        return lhs == rhs
    }
}
