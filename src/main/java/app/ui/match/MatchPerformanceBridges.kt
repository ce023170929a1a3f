package app.ui.match

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.matchstate.LOLMatchDetailsPerformance
import app.ui.matchstate.LOLMatchDetailsTeamPerformance

// The decompiled performance section reads the team figures under these names.
val LOLMatchDetailsPerformance.blueTeam get() = blueTeamPerformance
val LOLMatchDetailsPerformance.redTeam get() = redTeamPerformance
val LOLMatchDetailsTeamPerformance.kills get() = teamKills
val LOLMatchDetailsTeamPerformance.inhibitors get() = inhibitorsDown
val LOLMatchDetailsTeamPerformance.barons get() = baronsKilled
val LOLMatchDetailsTeamPerformance.turrets get() = turretsDown
val LOLMatchDetailsTeamPerformance.dragons get() = dragonsKilled
val LOLMatchDetailsTeamPerformance.gold get() = goldEarned

/** Runs a real composable on the composer that the decompiled code passes (as g0.u4_2 does). */
@Suppress("UNCHECKED_CAST")
private fun i0.g_2.run(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 0)

/** Composer-style calls of the decompiled section, handed on to the real composables. */
fun showGoldComparison(blueGold: Double, redGold: Double, modifier: Modifier, composer: i0.g_2, changed: Int, defaults: Int) =
    composer.run { showGoldComparison(blueGold, redGold, modifier) }

fun showBans(bans: List<String>, isBlue: Boolean, modifier: Modifier, composer: i0.g_2, changed: Int, defaults: Int) =
    composer.run { showBans(bans, isBlue, modifier) }

/** A remote image painter with a placeholder, under the name the player card uses. */
@Composable
fun rememberGlidePainter(request: String?, @androidx.annotation.DrawableRes previewPlaceholder: Int) =
    app.ui.image.rememberUrlPainter(request, previewPlaceholder)

/** The items a player holds in the six slots: all but the trinket, which has its own ring. */
fun equippedItems(player: app.lol.model.LOLMatchDetailPlayer) = player.items.filter { !it.isTrinket }
