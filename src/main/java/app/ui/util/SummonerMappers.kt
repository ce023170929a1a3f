package app.ui.util

import app.profile.UserProfile
import app.tft.TFTSummonerInfoV2
import app.tft.TFTSummonerLeagueV2
import app.tft.TFTSummonerV2
import com.solvirex.tacter.tft.data.summoner.models.dto.TFTSummonerV2Dto
import com.solvirex.tacter.tft.sections.profile.models.dtos.UserProfileDto

/** The summoner as the backend sends it, in the app's model. */
fun TFTSummonerV2Dto.toTftSummoner(): TFTSummonerV2 = TFTSummonerV2(
    region = region,
    summoner = TFTSummonerInfoV2(
        accountId = summoner.accountId,
        summonerId = summoner.summonerId,
        puuid = summoner.puuid,
        profileIconURL = summoner.profileIconUrl,
        summonerName = summoner.summonerName,
        summonerLevel = summoner.summonerLevel,
        lastCheckedAt = summoner.lastCheckedAt,
    ),
    leagues = leagues.map { TFTSummonerLeagueV2(it.queueType, it.tier, it.rank, it.leaguePoints, it.wins, it.losses) },
)

/** The user as the backend sends it: a paid user is a Pro member; no linked summoners is an empty list. */
fun UserProfileDto.toUserProfile(): UserProfile = UserProfile(
    id = userId,
    username = username,
    isProMember = isPaid,
    summonerIds = linkedSummoners.orEmpty(),
    lolSummonerIds = linkedLolSummoners.orEmpty(),
)
