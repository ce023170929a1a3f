package com.solvirex.tacter.tft.sections.champions.championList

import app.tft.comp.Champion

/**
 * Full equality check, consulted once the pk values already match.
 */
object TraitEqualityComparator : (Champion.TraitItem, Champion.TraitItem) -> Boolean {
    override fun invoke(firstTrait: Champion.TraitItem, secondTrait: Champion.TraitItem): Boolean {
        return firstTrait == secondTrait
    }
}
