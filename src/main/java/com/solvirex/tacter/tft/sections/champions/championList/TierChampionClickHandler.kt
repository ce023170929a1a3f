/*
 * Forwards a click on a champion in the tier list to handleChampionClicked.
 */
package com.solvirex.tacter.tft.sections.champions.championList

import app.tft.comp.Champion

class TierChampionClickHandler(private val fragment: ChampionListFragment) : (Champion) -> Unit {

    override fun invoke(champion: Champion) {
        fragment.handleChampionClicked(champion)
    }
}
