/*
 * Two ability variables count as the same row only when fully equal.
 */
package app.brirafen

import com.solvirex.tacter.tft.model.BriraFen

/**
 * Compares two ability variables by equality
 */
internal object VariableEquality : (BriraFen.Ability.Variable, BriraFen.Ability.Variable) -> Boolean {
    override fun invoke(old: BriraFen.Ability.Variable, new: BriraFen.Ability.Variable) =
        old == new
}
