package com.solvirex.tacter.tft.sections.summoner.details

import androidx.navigation.NavDirections
import app.summoner.details.ActionSummonerDetailsToMatchDetails

/**
 * Navigation directions from SummonerDetailsFragment (written by hand in the Safe Args form).
 */
class SummonerDetailsFragmentDirections private constructor() {
    companion object {
        fun actionSummonerDetailsToMatchDetails(
            matchId: String,
            summonerId: String,
            summonerName: String
        ): NavDirections = ActionSummonerDetailsToMatchDetails(matchId, summonerId, summonerName)
    }
}
