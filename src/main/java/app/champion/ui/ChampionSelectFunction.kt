/*
 * Turns a champion tap into viewModel.onChampionSelected for the card click callback.
 */
package app.champion.ui

import app.lol.model.LOLChampion

class ChampionSelectFunction(
    private val viewModel: ChampionFilterViewModel
) : (LOLChampion) -> Unit {
    override fun invoke(champion: LOLChampion) {
        viewModel.onChampionSelected(champion)
    }

}
