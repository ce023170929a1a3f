package app.summoner.models

/**
 * The names the summoner-details screens use for the screen model and its rank rows.
 */
typealias SummonerDetailState = SummonerDetailScreen

typealias TftRankInfo = SummonerDetailTftRankInfo
