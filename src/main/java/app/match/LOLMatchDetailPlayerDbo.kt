/*
 * Flat per-match player record; MatchMapper fills champion, items, spell and rune icons with Moshi
 * JSON text and keeps only the summoner id.
 */
package app.match

data class LOLMatchDetailPlayerDbo(
    val matchId: String,
    val team: String,
    val summonerId: String,
    val role: String,
    val champion: String,
    val kills: Int,
    val deaths: Int,
    val assists: Int,
    val creepScore: Int,
    val creepsPerMinute: Double,
    val maxMultikill: Int,
    val goldEarned: Double,
    val damageInflicted: Double,
    val placement: Int,
    val items: String,
    val spellsIcons: String,
    val runesIcons: String
)
