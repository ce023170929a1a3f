/*
 * Trait content check: true only when the two traits are equal.
 */
package app.brirafen

import app.tft.comp.Trait

object TraitDiffCallback : (Trait, Trait) -> Boolean {
    override fun invoke(lhs: Trait, rhs: Trait): Boolean = lhs == rhs
}
