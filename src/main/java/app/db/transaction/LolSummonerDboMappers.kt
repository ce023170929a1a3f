package app.db.transaction

import app.lol.model.LOLLeagueSummary
import app.lol.model.Summoner
import app.storage.LolLeagueSummaryDbo
import app.storage.LolSummonerDbo
import com.solvirex.tacter.tft.lol.model.RankedQueue
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion

/**
 * The summoner row stored for a LoL summoner; shouldDisplay is stored as its favourite flag.
 */
fun Summoner.toSummonerDbo(shouldDisplay: Boolean): LolSummonerDbo = LolSummonerDbo(
    summonerId = id,
    accountId = accountId,
    name = name,
    profileIconUrl = profileIconUrl,
    level = level,
    region = region.value,
    lastCheckedAt = lastCheckedAt,
    isFavorite = shouldDisplay,
)

/**
 * A stored summoner row with its league rows, back as the domain summoner.
 */
fun LolSummonerDbo.toSummoner(leagues: List<LolLeagueSummaryDbo>): Summoner = Summoner(
    id = summonerId,
    accountId = accountId,
    name = name,
    profileIconUrl = profileIconUrl,
    level = level,
    leagues = leagues.map { it.toLeagueSummary() },
    region = SummonerRegion.fromValue(region),
    lastCheckedAt = lastCheckedAt,
    isFavorite = isFavorite,
)

/**
 * One league row, keyed by the summoner it belongs to and its queue value.
 */
fun LOLLeagueSummary.toLeagueSummaryDbo(summonerId: String): LolLeagueSummaryDbo = LolLeagueSummaryDbo(
    summonerId = summonerId,
    queue = queue.value,
    tier = tier,
    rank = rank,
    leaguePoints = leaguePoints,
    wins = wins,
    losses = losses,
    veteran = veteran,
    inactive = inactive,
    hotStreak = hotStreak,
    freshBlood = freshBlood,
)

fun LolLeagueSummaryDbo.toLeagueSummary(): LOLLeagueSummary = LOLLeagueSummary(
    queue = RankedQueue.fromValue(queue),
    tier = tier,
    rank = rank,
    leaguePoints = leaguePoints,
    wins = wins,
    losses = losses,
    veteran = veteran,
    inactive = inactive,
    hotStreak = hotStreak,
    freshBlood = freshBlood,
)
