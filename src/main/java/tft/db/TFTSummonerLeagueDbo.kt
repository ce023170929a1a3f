/*
 * Holds one summoner's standing in one queueType: tier, rank, leaguePoints, wins and losses.
 */
package tft.db

data class TftSummonerLeagueDbo(
        @JvmField val summonerId: String,
        @JvmField val queueType: String,
        @JvmField val tier: String,
        @JvmField val rank: String,
        @JvmField val leaguePoints: Int,
        @JvmField val wins: Int,
        @JvmField val losses: Int
)
