/*
 * Stores a summoner profile together with the time it was searched.
 */
package app.storage

data class LolSummonerRecentSearchDbo(

	val summonerId: String,

	val accountId: String,
	val name: String,
	val profileIconUrl: String,
	val level: Int,
	val region: String,
	val searchedTime: Long
)
