/*
 * Pairs a summoner id with the list of its match ids.
 */
package matchdata

data class SummonerMatchesData(
    val summonerId: String,
    val matchIds: List<String>,
)
