/*
 * Handles a tap on a summoner in the search list. On the favorites variant of the screen it opens
 * that summoner's details. Otherwise it hands the summoner back to the previous screen as a result
 * and pops back. In both cases the fragment's closeScreen is called afterwards.
 */
package com.solvirex.tacter.tft.lol.sections.players.search

import androidx.navigation.fragment.findNavController
import com.solvirex.tacter.tft.lol.model.LOLSummoner
import com.solvirex.tacter.tft.platform.analytics.events.lol.LOLSummonerDetailsTrigger
import app.di.ToLolSummonerDetailsGlobal
import app.ui.util.NavigationHelper

class SummonerClickHandler(
    private val fragment: LOLTorteTecFragment,
) : Function1<LOLSummoner, Unit> {

    override fun invoke(summoner: LOLSummoner) {
        // The fragment's args decide between opening details and returning a result.
        if (fragment.args.isFavoriteScreen) {
            NavigationHelper.navigate(
                controller = fragment.findNavController(),
                directions = ToLolSummonerDetailsGlobal(
                    summonerId = summoner.id,
                    summonerName = summoner.name,
                    region = summoner.region,
                    trigger = LOLSummonerDetailsTrigger.SEARCH_LIST,
                ),
            )
        } else {
            // Hand the picked summoner back to the caller before leaving this screen.
            fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "add_summoner_profile",
                LOLTorteTecFragment.ResultView.SummonerAdded(
                    summonerId = summoner.id,
                    summonerName = summoner.name,
                    region = summoner.region,
                ),
            )
            // The result is written to the previous entry's savedStateHandle under
            // "add_summoner_profile" before popping, so that screen can read it when it resumes.
            // If there is no previous entry, the safe calls skip the write but the pop still runs.
            fragment.findNavController().popBackStack()
        }
        // Runs after either branch's navigation.
        fragment.closeScreen()
    }
}
