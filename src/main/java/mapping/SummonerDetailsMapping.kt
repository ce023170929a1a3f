/*
 * Builds the summoner-details header state from a TFT summoner: one rank row per league, in the
 * leagues' order, with lastCheckedAt passed through orEmpty so that null becomes an empty
 * updatedAt.
 */
package mapping

import app.summoner.details.ViewUtils
import app.summoner.models.SummonerDetailState
import app.summoner.models.TftRankInfo
import app.tft.TFTSummonerV2 as TftSummoner
import app.ui.util.RankIconMapper
import java.util.Locale

/**
 * The summoner-details header of a stored summoner: its leagues as rank rows, [favorite] as given.
 */
fun TftSummoner.toDetailsData(favorite: Boolean): SummonerDetailState = SummonerDetailState(
    id = summoner.summonerId,
    icon = summoner.profileIconURL,
    name = summoner.summonerName,
    region = region,
    tftRankInfo = leagues.map { league ->
        val games = league.wins + league.losses
        // Win rate is a whole percent, truncated: 7 wins and 3 losses give 700 / 10 = 70%, and 2
        // wins and 1 loss give 66%. No games gives 0% instead of dividing by zero.
        TftRankInfo(
            title = ViewUtils.queueDisplayName(league.queueType),
            rankIcon = RankIconMapper.getIconResId(league),
            rankTier = "${league.tier} ${league.rank}",
            leaguePoints = "${league.leaguePoints} LP",
            wins = league.wins.toString(),
            losses = league.losses.toString(),
            winRate = if (games == 0) "0%" else String.format(Locale.ROOT, "%d%%", league.wins * 100 / games),
        )
    },
    favorite = favorite,
    updatedAt = summoner.lastCheckedAt.orEmpty(),
)
