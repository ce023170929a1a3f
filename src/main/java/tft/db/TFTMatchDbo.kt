/*
 * Holds one match as five immutable Strings, with all participant puuids packed into a single
 * String.
 */
package tft.db

data class TftMatchDbo(
        @JvmField val matchId: String,
        @JvmField val playedAt: String,
        @JvmField val gameLength: String,
        @JvmField val participantPuuids: String,
        @JvmField val queueType: String
)
