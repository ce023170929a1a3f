/*
 * Identity check for traits: equal pk values count as the same entry, whatever else differs.
 */
package com.solvirex.tacter.tft.sections.compositions.myDraroDor

import app.tft.comp.Champion

object TraitItemIdComparator : (Champion.Trait, Champion.Trait) -> Boolean {

    override fun invoke(lhs: Champion.Trait, rhs: Champion.Trait): Boolean {
        return lhs.pk == rhs.pk
    }
}
