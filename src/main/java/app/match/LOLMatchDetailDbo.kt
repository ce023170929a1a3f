/*
 * Flat record of one match's id, type, play time and length.
 */
package app.match

data class LOLMatchDetailDbo(
    val matchId: String,
    val type: String,
    val playedAt: String,
    val length: Double
)
