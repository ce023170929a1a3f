package com.solvirex.tacter.tft.sections.champions.championList

import app.tft.comp.Champion

/**
 * Trait rows are matched by pk rather than by any other field.
 */
object TraitIdComparator : (Champion.TraitItem, Champion.TraitItem) -> Boolean {
    override fun invoke(firstTrait: Champion.TraitItem, secondTrait: Champion.TraitItem): Boolean {
        return firstTrait.pk == secondTrait.pk
    }
}
