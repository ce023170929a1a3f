package app.lol.model

import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion

/** The LoL summoner is named Summoner by the Java callers (LolDao, ProfileUtilsKt) and most files. */
typealias LOLSummoner = Summoner

/**
 * One summoner's profile, with league summaries and region.
 */
data class Summoner(
    val id: String,
    val accountId: String,
    val name: String,
    val profileIconUrl: String,
    val level: Int,
    val leagues: List<LOLLeagueSummary>,
    val region: SummonerRegion,
    val lastCheckedAt: String?,
    val isFavorite: Boolean
)
