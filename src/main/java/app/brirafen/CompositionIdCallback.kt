/*
 * Composition identity check: two compositions are the same item when compositionPk matches,
 * whatever their other fields.
 */
package app.brirafen

import com.solvirex.tacter.tft.model.Composition

object CompositionIdCallback : (Composition, Composition) -> Boolean {
    override fun invoke(lhs: Composition, rhs: Composition): Boolean =
        lhs.compositionPk == rhs.compositionPk
}
