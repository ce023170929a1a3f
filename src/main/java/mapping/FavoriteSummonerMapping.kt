package mapping

import app.tft.TFTSummonerLeagueV2
import app.tft.TFTSummonerV2
import app.ui.util.RankIconMapper
import favorites.FavoriteSummoner

/**
 * The favourite-list row of a TFT summoner; its rank is that of the first league, unranked when
 * it has none.
 */
fun TFTSummonerV2.toFavoriteSummoner(isFavorite: Boolean, isSearched: Boolean): FavoriteSummoner {
    val league = leagues.firstOrNull()
    return FavoriteSummoner(
        summonerId = summoner.summonerId,
        puuid = summoner.puuid,
        summonerName = summoner.summonerName,
        region = region,
        iconUrl = summoner.profileIconURL,
        rankIcon = RankIconMapper.getIconResId(league),
        tftInfo = if (league == null) "Unranked" else "${league.tier} ${league.rank} · ${league.leaguePoints} LP",
        isFavorite = isFavorite,
        isSearched = isSearched,
    )
}
