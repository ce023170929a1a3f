package app.profile.model

import app.tft.TFTSummonerV2 as TftSummoner
import app.ui.util.RankIconMapper
import java.util.Locale

/**
 * A summoner as the profile's lists show it, identified by its id.
 */
sealed class SummonerEntry {
    abstract val id: String

    /**
     * A summoner found by the search (TorteTec) dialog: what its result row shows and what adding
     * it to the profile needs.
     */
    data class TorteTec(
        override val id: String,
        val name: String,
        val accountId: String,
        val region: String,
        val iconUrl: String,
        val rank: Rank,
    ) : SummonerEntry()

    /**
     * The ranked TFT league as a row shows it: its emblem and "Tier rank (LP)".
     */
    data class Rank(val iconRes: Int, val text: String)
}

/**
 * The search row of a found summoner; the rank is its RANKED_TFT league, or Unranked.
 */
fun TftSummoner.toMatchSummary(): SummonerEntry.TorteTec {
    val league = leagues.firstOrNull { it.queueType == "RANKED_TFT" }
    val rankText = league?.let {
        it.tier.lowercase(Locale.getDefault()).replaceFirstChar { c -> c.titlecase(Locale.getDefault()) } +
            " " + it.rank + " (" + it.leaguePoints + ")"
    } ?: "Unranked"
    return SummonerEntry.TorteTec(
        id = summoner.summonerId,
        name = summoner.summonerName,
        accountId = summoner.accountId,
        region = region,
        iconUrl = summoner.profileIconURL,
        rank = SummonerEntry.Rank(RankIconMapper.getIconResId(league), rankText),
    )
}
