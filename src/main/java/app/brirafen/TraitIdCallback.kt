/*
 * Trait identity check: two traits are the same item when their ids match.
 */
package app.brirafen

import app.tft.comp.Trait

object TraitIdCallback : (Trait, Trait) -> Boolean {
    override fun invoke(lhs: Trait, rhs: Trait): Boolean = lhs.id == rhs.id
}
