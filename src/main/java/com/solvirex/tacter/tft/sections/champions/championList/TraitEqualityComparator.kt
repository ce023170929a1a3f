/*
 * Treats two traits as equal only when their own equals holds, comparing full contents.
 */
package com.solvirex.tacter.tft.sections.champions.championList

import app.tft.comp.Champion

object TraitEqualityComparator : (Champion.Trait, Champion.Trait) -> Boolean {
    override fun invoke(firstTrait: Champion.Trait, secondTrait: Champion.Trait): Boolean {
        return firstTrait == secondTrait
    }
}
