package app.functional

import app.tft.TFTSummonerLeagueV2
import app.ui.util.RankIconMapper

/** The rank emblem of the league's tier (see app.ui.util.RankIconMapper). */
fun leagueIconRes(league: TFTSummonerLeagueV2): Int = RankIconMapper.getIconResId(league)
