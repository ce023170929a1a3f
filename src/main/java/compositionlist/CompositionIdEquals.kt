/*
 * Treats two compositions as the same item when their compositionPk values match, whatever their
 * other fields.
 */
package compositionlist

import com.solvirex.tacter.tft.model.Composition

object CompositionIdEquals : (Composition, Composition) -> Boolean {
    override fun invoke(lhs: Composition, rhs: Composition): Boolean {
        return lhs.compositionPk == rhs.compositionPk
    }
}
