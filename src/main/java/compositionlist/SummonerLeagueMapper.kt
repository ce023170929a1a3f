package compositionlist

import app.tft.TFTSummonerLeagueV2
import com.solvirex.tacter.tft.data.summoner.models.dto.TFTSummonerLeagueV2Dto

/** A league as the backend sends it, in the app's model (the same fields, as toTftSummoner maps them). */
fun TFTSummonerLeagueV2Dto.toTftSummonerLeague(): TFTSummonerLeagueV2 =
    TFTSummonerLeagueV2(queueType, tier, rank, leaguePoints, wins, losses)
