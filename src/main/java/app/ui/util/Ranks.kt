package app.ui.util

import androidx.compose.ui.graphics.Color
import app.theme2.AppColors
import app.lol.model.rankIconRes
import app.tft.TFTSummonerLeagueV2
import java.util.Locale

/**
 * The colour of a league's tier, as ProfileUtilsKt.tierToRank picks it: CHALLENGER palette40
 * down to IRON palette32; no league, UNRANKED or an unknown tier give palette41.
 */
fun tierColor(league: TFTSummonerLeagueV2?): Color = when (league?.tier?.uppercase(Locale.ROOT)) {
    "CHALLENGER" -> AppColors.palette40
    "GRANDMASTER" -> AppColors.palette39
    "MASTER" -> AppColors.palette38
    "DIAMOND" -> AppColors.palette37
    "PLATINUM" -> AppColors.palette36
    "GOLD" -> AppColors.palette35
    "SILVER" -> AppColors.palette34
    "BRONZE" -> AppColors.palette33
    "IRON" -> AppColors.palette32
    else -> AppColors.palette41
}

fun leagueColor(league: TFTSummonerLeagueV2): Color = tierColor(league)

/** The rank emblem of a league's tier (any case); no league or an unknown tier gives the unranked one. */
object RankIconMapper {
    @JvmStatic
    fun getIconResId(league: TFTSummonerLeagueV2?): Int = rankIconRes(league?.tier?.uppercase(Locale.ROOT))
}
