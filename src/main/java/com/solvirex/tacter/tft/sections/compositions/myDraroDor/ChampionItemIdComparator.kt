/*
 * Identity check for champion items: equal ids count as the same entry, whatever else differs.
 */
package com.solvirex.tacter.tft.sections.compositions.myDraroDor

import app.tft.comp.Champion

object ChampionItemIdComparator : (Champion.Item, Champion.Item) -> Boolean {

    override fun invoke(lhs: Champion.Item, rhs: Champion.Item): Boolean {
        return lhs.id == rhs.id
    }
}
