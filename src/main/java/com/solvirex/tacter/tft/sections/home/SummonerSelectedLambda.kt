/*
 * Callback passing a summoner to selectSummoner, which opens the change-summoner sheet with it as
 * current.
 */
package com.solvirex.tacter.tft.sections.home

import app.tft.TFTSummonerV2 as TftSummoner

class SummonerSelectedLambda(val owner: HomeFragment) : Function1<TftSummoner, Unit> {
    override fun invoke(summoner: TftSummoner): Unit {
        owner.viewModel.selectSummoner(summoner)
    }
}
