package mapper

import app.tft.TFTSummonerLeagueV2
import app.tft.TFTSummonerV2
import tft.db.TftSummonerDbo
import tft.db.TftSummonerLeagueDbo

/**
 * The summoner row stored for a TFT summoner; isFavorite is what the caller decides.
 */
fun TFTSummonerV2.toSummonerDbo(isFavorite: Boolean): TftSummonerDbo = TftSummonerDbo(
    summonerId = summoner.summonerId,
    accountId = summoner.accountId,
    puuid = summoner.puuid,
    summonerName = summoner.summonerName,
    summonerLevel = summoner.summonerLevel,
    region = region,
    profileIconURL = summoner.profileIconURL,
    lastCheckedAt = summoner.lastCheckedAt,
    isFavorite = isFavorite,
)

/**
 * One league row, keyed by the summoner it belongs to and its queue.
 */
fun TFTSummonerLeagueV2.toLeagueDbo(summonerId: String): TftSummonerLeagueDbo = TftSummonerLeagueDbo(
    summonerId = summonerId,
    queueType = queueType,
    tier = tier,
    rank = rank,
    leaguePoints = leaguePoints,
    wins = wins,
    losses = losses,
)
