/*
 * Forwards a click on a champion portrait in the name grid to handleChampionClicked.
 */
package com.solvirex.tacter.tft.sections.champions.championList

import app.tft.comp.Champion

class NameChampionClickHandler(private val fragment: ChampionListFragment) : (Champion) -> Unit {

    override fun invoke(champion: Champion) {
        fragment.handleChampionClicked(champion)
    }
}
