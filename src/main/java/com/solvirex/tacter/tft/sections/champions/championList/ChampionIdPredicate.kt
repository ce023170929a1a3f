/*
 * Matches a champion whose id equals the id given when the predicate is built.
 */
package com.solvirex.tacter.tft.sections.champions.championList

import app.tft.comp.Champion

class ChampionIdPredicate(private val championId: Long) : (Champion) -> Boolean {

    override fun invoke(champion: Champion): Boolean {
        return champion.id == championId
    }
}
