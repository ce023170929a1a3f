/*
 * Turns league summaries and queues into display values: localized rank labels, game-mode string
 * resources, rank emblem drawables, the entry to show first, and a win rate. rankLabel upper-cases
 * the tier before matching, but rankIconRes matches it exactly, so a lower-case "gold" gets the
 * Gold label yet the unranked emblem.
 */
package app.lol.model

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.lol.model.RankedQueue
import java.util.Locale

/**
 * An unknown tier still gets the raw rank appended, so tier "WOOD" with rank "I" yields the
 * unranked text followed by " I".
 */
fun LOLLeagueSummary.rankLabel(context: Context): String {
    val tierLabel = context.getString(
        when (tier.uppercase(Locale.ROOT)) {
            "IRON" -> R.string.LOLRank_IRON
            "BRONZE" -> R.string.LOLRank_BRONZE
            "SILVER" -> R.string.LOLRank_SILVER
            "GOLD" -> R.string.LOLRank_GOLD
            "PLATINUM" -> R.string.LOLRank_PLATINUM
            "DIAMOND" -> R.string.LOLRank_DIAMOND
            "MASTER" -> R.string.LOLRank_MASTER
            "GRANDMASTER" -> R.string.LOLRank_GRANDMASTER
            "CHALLENGER" -> R.string.LOLRank_CHALLENGER
            else -> R.string.LOLRank_UNRANKED
        }
    )
    return "$tierLabel $rank"
}

@StringRes
fun RankedQueue.gameModeNameRes(): Int = when (this) {
    RankedQueue.SOLOQ -> R.string.LOLGameMode_RANKED_SOLO_5x5
    RankedQueue.FLEX -> R.string.LOLGameMode_RANKED_FLEX_SR
    RankedQueue.FLEX_3V3 -> R.string.LOLGameMode_RANKED_3V3
}

/**
 * Chooses the entry whose queue is declared earliest in RankedQueue; a null or empty list gives
 * null.
 */
fun List<LOLLeagueSummary>?.primaryEntry(): LOLLeagueSummary? =
    this?.minByOrNull { it.queue.ordinal }

@DrawableRes
fun LOLLeagueSummary?.rankIconRes(): Int = rankIconRes(this?.tier)

/** The rank emblem of a tier name as the API writes it (upper case); null or unknown: unranked. */
@DrawableRes
fun rankIconRes(tier: String?): Int = when (tier) {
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

/**
 * The Double division keeps the fraction, and toInt truncates it: 2 wins and 1 loss give 66. With
 * no games, 0.0/0.0 is NaN, which toInt turns into 0.
 */
fun LOLLeagueSummary.winRatePercent(): Int =
    ((wins.toDouble() / (wins + losses).toDouble()) * 100).toInt()
