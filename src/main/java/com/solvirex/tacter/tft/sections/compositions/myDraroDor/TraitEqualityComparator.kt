/*
 * Content check for traits: two traits match only when equals reports them equal.
 */
package com.solvirex.tacter.tft.sections.compositions.myDraroDor

import app.tft.comp.Champion

object TraitEqualityComparator : (Champion.Trait, Champion.Trait) -> Boolean {

    override fun invoke(lhs: Champion.Trait, rhs: Champion.Trait): Boolean {
        return lhs == rhs
    }
}
