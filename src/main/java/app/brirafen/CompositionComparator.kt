/*
 * Composition content check: true only when lhs equals rhs under Composition's equals.
 */
package app.brirafen

import com.solvirex.tacter.tft.model.Composition

object CompositionComparator : (Composition, Composition) -> Boolean {
    override fun invoke(lhs: Composition, rhs: Composition): Boolean =
        lhs == rhs
}
