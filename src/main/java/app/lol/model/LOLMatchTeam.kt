package app.lol.model

import com.solvirex.tacter.tft.lol.model.Origin

/**
 * One side of a match: bans, result, objectives taken and its players.
 */
/** The name the match details and the row mappers use. */
typealias MatchTeam = LOLMatchTeam

data class LOLMatchTeam(
    val bans: List<String>,
    val winner: Boolean,
    val dragonsKilled: List<Origin>,
    val baronsKilled: Int,
    val turretsDown: Int,
    val inhibitorsDown: Int,
    val totalKills: Int,
    val goldEarned: Double,
    val players: List<LOLMatchDetailPlayer>,
)
