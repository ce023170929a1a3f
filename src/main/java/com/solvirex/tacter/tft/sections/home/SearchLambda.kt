/*
 * Callback that closes the linked-summoner sheet through the fragment's view model.
 */
package com.solvirex.tacter.tft.sections.home

class SearchLambda(val owner: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        owner.viewModel.hideSummonersList()
    }
}
