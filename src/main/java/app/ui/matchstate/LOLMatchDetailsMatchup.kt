/*
 * Pairs a blue and a red player with one maxDamage value.
 */
package app.ui.matchstate

import app.lol.model.LOLMatchDetailPlayer

data class LOLMatchDetailsMatchup(
    val bluePlayer: LOLMatchDetailPlayer,
    val redPlayer: LOLMatchDetailPlayer,
    val maxDamage: Double
)
