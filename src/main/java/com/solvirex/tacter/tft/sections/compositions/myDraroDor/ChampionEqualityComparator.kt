/*
 * Content check for champion items: two items match only when equals reports them equal.
 */
package com.solvirex.tacter.tft.sections.compositions.myDraroDor

import app.tft.comp.Champion

object ChampionEqualityComparator : (Champion.Item, Champion.Item) -> Boolean {

    override fun invoke(lhs: Champion.Item, rhs: Champion.Item): Boolean {
        return lhs == rhs
    }
}
