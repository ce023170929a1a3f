/*
 * Carries one ranked queue entry for a player: tier, rank, league points, wins, losses and four
 * status flags.
 */
package app.lol.model

import com.solvirex.tacter.tft.lol.model.RankedQueue

data class LOLLeagueSummary(
        val queue: RankedQueue,
        val tier: String,
        val rank: String,
        val leaguePoints: Int,
        val wins: Int,
        val losses: Int,
        val veteran: Boolean,
        val inactive: Boolean,
        val hotStreak: Boolean,
        val freshBlood: Boolean
)
