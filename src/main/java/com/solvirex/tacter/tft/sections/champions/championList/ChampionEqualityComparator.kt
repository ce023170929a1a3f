/*
 * Treats two champion list items as equal only when their own equals holds, so contents are
 * compared whole.
 */
package com.solvirex.tacter.tft.sections.champions.championList

import app.tft.comp.Champion

object ChampionEqualityComparator : (Champion.Item, Champion.Item) -> Boolean {
    override fun invoke(firstChampion: Champion.Item, secondChampion: Champion.Item): Boolean {
        return firstChampion == secondChampion
    }
}
