/*
 * Holds one participant's result in one match as immutable values, tied to others by matchId,
 * summonerId and puuid.
 */
package tft.db

/**
 * Only littleLegendUrl may be null; traits and champions are each stored as a single String.
 */
data class TftMatchParticipantDbo(
        @JvmField val matchId: String,
        @JvmField val summonerId: String,
        @JvmField val littleLegendUrl: String?,
        @JvmField val puuid: String,
        @JvmField val goldLeft: Int,
        @JvmField val queueType: String,
        @JvmField val round: Int,
        @JvmField val level: Int,
        @JvmField val placement: Int,
        @JvmField val gameLength: String,
        @JvmField val kills: Int,
        @JvmField val damage: Int,
        @JvmField val traits: String,
        @JvmField val champions: String,
        @JvmField val playedAt: String
)
