package app.brirafen

import com.solvirex.tacter.tft.model.BriraFen

/**
 * Compares the contents of two ability variables by equality
 */
internal object VariableContentsEquality : (BriraFen.Ability.Variable, BriraFen.Ability.Variable) -> Boolean {
    /**
     * Same test as VariableEquality, so variables matched as one item also match.
     */
    override fun invoke(old: BriraFen.Ability.Variable, new: BriraFen.Ability.Variable) = old == new
}
