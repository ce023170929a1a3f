package mapping

import app.tft.TFTSummonerLeagueV2
import app.tft.TFTSummonerV2
import com.solvirex.tacter.tft.R
import favorites.FavoriteSummoner
import java.util.Locale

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
        rankIcon = league.tftRankIconRes(),
        tftInfo = if (league == null) "Unranked" else "${league.tier} ${league.rank} · ${league.leaguePoints} LP",
        isFavorite = isFavorite,
        isSearched = isSearched,
    )
}

fun TFTSummonerLeagueV2?.tftRankIconRes(): Int = when (this?.tier?.uppercase(Locale.ROOT)) {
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
