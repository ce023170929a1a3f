/*
 * Links one puuid and summonerId to one matchId, with when it was played.
 */
package tft.db

data class TftMatchListDbo(
        @JvmField val puuid: String,
        @JvmField val matchId: String,
        @JvmField val summonerId: String,
        @JvmField val playedAt: String
)
