/*
 * Callback passing a summoner to confirmSummoner, which closes the sheet and follows that
 * summoner.
 */
package com.solvirex.tacter.tft.sections.home

import app.tft.TFTSummonerV2 as TftSummoner

class SummonerConfirmedLambda(val owner: HomeFragment) : Function1<TftSummoner, Unit> {
    override fun invoke(summoner: TftSummoner): Unit {
        owner.viewModel.confirmSummoner(summoner)
    }
}
