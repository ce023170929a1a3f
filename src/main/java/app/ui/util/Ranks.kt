package app.ui.util

import androidx.compose.ui.graphics.Color
import app.theme2.AppColors
import app.tft.TFTSummonerLeagueV2
import com.solvirex.tacter.tft.R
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

/** The rank emblem of a league's tier; no league or an unknown tier gives the unranked one. */
object RankIconMapper {
    @JvmStatic
    fun getIconResId(league: TFTSummonerLeagueV2?): Int = when (league?.tier?.uppercase(Locale.ROOT)) {
        "IRON" -> R.drawable.img_rank_iron
        "BRONZE" -> R.drawable.img_rank_bronze
        "SILVER" -> R.drawable.img_rank_silver
        "GOLD" -> R.drawable.img_rank_gold
        "PLATINUM" -> R.drawable.img_rank_platinum
        "DIAMOND" -> R.drawable.img_rank_diamond
        "MASTER" -> R.drawable.img_rank_master
        "GRANDMASTER" -> R.drawable.img_rank_grandmaster
        "CHALLENGER" -> R.drawable.img_rank_challenger
        else -> R.drawable.img_rank_unranked
    }
}
