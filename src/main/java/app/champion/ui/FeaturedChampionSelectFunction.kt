/*
 * Forwards a most-played champion tap to viewModel.onChampionSelected, the same path as regular
 * cards.
 */
package app.champion.ui

import app.lol.model.LOLChampion

class FeaturedChampionSelectFunction(
    private val viewModel: ChampionFilterViewModel
) : (LOLChampion) -> Unit {
    override fun invoke(champion: LOLChampion) {
        viewModel.onChampionSelected(champion)
    }

}
