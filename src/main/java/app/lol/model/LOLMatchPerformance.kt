package app.lol.model

/**
 * Custom data class representing the performance of the player in a match
 */
data class LOLMatchPerformance(
        val kills: Double,
        val deaths: Double,
        val assists: Double,
        val creepScore: Double,
        val length: Double,
        val creepPerMinute: Double,
        val maxMultiKill: Int,
        val goldEarned: Double,
        val damageInflicted: Double
)
