/*
 * Treats two champion list items as the same item when their ids match, whatever else differs.
 */
package com.solvirex.tacter.tft.sections.champions.championList

import app.tft.comp.Champion

object ChampionIdComparator : (Champion.Item, Champion.Item) -> Boolean {
    override fun invoke(firstChampion: Champion.Item, secondChampion: Champion.Item): Boolean {
        return firstChampion.id == secondChampion.id
    }
}
