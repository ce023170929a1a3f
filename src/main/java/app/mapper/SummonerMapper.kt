/*
 * Rebuilds the summoner model from stored rows. toSummoner copies the summoner row into the nested
 * info object and turns each league row into a league through toLeague, keeping the rows' order.
 * The league list is not checked against the summoner, so callers pass only that summoner's rows;
 * an empty list gives no leagues.
 */
package app.mapper

import app.tft.TFTSummonerInfoV2
import app.tft.TFTSummonerLeagueV2
import app.tft.TFTSummonerV2
import tft.db.TftSummonerDbo
import tft.db.TftSummonerLeagueDbo

/**
 * Maps the stored TFT summoner rows back to the summoner model.
 */
object SummonerMapper {

    /**
     * Copies the six stored league columns across one to one, with no conversion.
     */
    fun toLeague(league: TftSummonerLeagueDbo): TFTSummonerLeagueV2 = TFTSummonerLeagueV2(
        queueType = league.queueType,
        tier = league.tier,
        rank = league.rank,
        leaguePoints = league.leaguePoints,
        wins = league.wins,
        losses = league.losses,
    )

    /**
     * The summoner row with the league rows stored for it.
     */
    fun toSummoner(summoner: TftSummonerDbo, leagues: List<TftSummonerLeagueDbo>): TFTSummonerV2 = TFTSummonerV2(
        region = summoner.region,
        summoner = TFTSummonerInfoV2(
            accountId = summoner.accountId,
            summonerId = summoner.summonerId,
            puuid = summoner.puuid,
            profileIconURL = summoner.profileIconURL,
            summonerName = summoner.summonerName,
            summonerLevel = summoner.summonerLevel,
            lastCheckedAt = summoner.lastCheckedAt,
        ),
        leagues = leagues.map { toLeague(it) },
    )
}
