/*
 * Holds one ranked queue standing of a summoner, with its tier, rank, points, wins and losses, and
 * status flags.
 */
package app.storage

data class LolLeagueSummaryDbo(

	val summonerId: String,
	val queue: String,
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
