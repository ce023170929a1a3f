/*
 * Stores a summoner's profile with its region, last check time and favourite flag.
 */
package app.storage

data class LolSummonerDbo(

	val summonerId: String,

	val accountId: String,

	val name: String,
	val profileIconUrl: String,
	val level: Int,

	val region: String,
	val lastCheckedAt: String?,
	val isFavorite: Boolean
)
