package app.match.network

import app.tft.TFTMatch
import app.tft.TFTSummonerInfoV2
import app.tft.TFTSummonerLeagueV2
import app.tft.TFTSummonerV2
import app.ui.util.toCompositionParticipant
import com.solvirex.tacter.tft.data.summoner.models.dto.TFTMatchDetailsResponseDto

/**
 * The match of a match-details answer: its participations (mapped as the summoner match list maps
 * them) and the summoners who played it.
 */
fun TFTMatchDetailsResponseDto.toTftMatch(): TFTMatch = TFTMatch(
    matchId = match.matchId,
    playedAt = match.playedAt,
    gameLength = match.gameLength,
    queueType = match.queueType,
    participants = match.participants.map(::toCompositionParticipant),
    summoners = summoners.map { summoner ->
        TFTSummonerV2(
            region = summoner.region,
            summoner = TFTSummonerInfoV2(
                accountId = summoner.accountId,
                summonerId = summoner.summonerId,
                puuid = summoner.puuid,
                profileIconURL = summoner.profileIconUrl,
                summonerName = summoner.summonerName,
                summonerLevel = summoner.summonerLevel,
                lastCheckedAt = summoner.lastCheckedAt,
            ),
            leagues = summoner.leagues.map { TFTSummonerLeagueV2(it.queueType, it.tier, it.rank, it.leaguePoints, it.wins, it.losses) },
        )
    },
)
