/*
 * Treats two traits as the same list item when their pk values match, whatever else differs.
 */
package com.solvirex.tacter.tft.sections.champions.championList

import app.tft.comp.Champion

object TraitIdComparator : (Champion.Trait, Champion.Trait) -> Boolean {
    override fun invoke(firstTrait: Champion.Trait, secondTrait: Champion.Trait): Boolean {
        return firstTrait.pk == secondTrait.pk
    }
}
