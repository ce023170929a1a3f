package app.model

/**
 * Database object of a single summoner match.
 * @property id Match ID.
 * @property summonerId ID of the summoner who played the match.
 */
data class SummonerMatchEntity(
    val id: String,
    val summonerId: String,
    val isVictory: Boolean,
    val placement: Int,
    val length: Double,
    val playedAt: String,
    val type: String,
    val role: String,
    val kills: Double,
    val deaths: Double,
    val assists: Double,
    val creepScore: Double,
    val creepsPerMinute: Double,
    val maxMultikill: Int,
    val goldEarned: Double,
    val damageInflicted: Double,
    val playedChampion: String,
    val items: String,
    val spellIcons: String,
    val runesIcon: String,
    val allPlayers: String,
)
