/*
 * Derives display values from match data: per-minute creep score and KDA as two-decimal doubles,
 * Android drawable and string resource ids for roles and game modes, an English multikill label
 * and a defeat flag. Each is an extension property that is recomputed on every read, with nothing
 * cached or shared.
 */
package app.lol.model

import app.ui.util.roundTo
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.lol.model.LOLSummonerMatch
import com.solvirex.tacter.tft.lol.model.Role

val LOLMatchPerformance.perMinute: Double
    get(){
        // Creep score is divided by length and then scaled by 60 before rounding to two decimals,
        // so a zero length gives no usable rate.
        return (creepScore / length * 60).roundTo(2)
    }

val Role.roleIcon get() = when (this) {
    // NO_ROLE has no icon of its own and shows the top-lane icon.
    Role.NO_ROLE,
    Role.TOP -> R.drawable.ic_role_top
    Role.MIDDLE -> R.drawable.ic_role_mid
    Role.SUPPORT -> R.drawable.ic_role_support
    Role.BOTTOM -> R.drawable.ic_role_bot
    Role.JUNGLE -> R.drawable.ic_role_jungle
}

val Role.roleName get() = when (this) {
    // NO_ROLE maps to the resource named empty rather than to a role label.
    Role.NO_ROLE -> R.string.empty
    Role.TOP -> R.string.LOLRole_TOP
    Role.JUNGLE -> R.string.LOLRole_JUNGLE
    Role.MIDDLE -> R.string.LOLRole_MID
    Role.BOTTOM -> R.string.LOLRole_BOTTOM
    Role.SUPPORT -> R.string.LOLRole_SUPPORT
}

val LOLMatchPerformance.kda: Double get() {
     val k = kills + assists
     // Without deaths the ratio is taken over one death.
     val d = deaths.toDouble().run {
        if (this > 0) this else 1.0
    }
    // Kills and assists together are divided by the clamped deaths; for example, 5 kills, 3
    // assists and 4 deaths give 8 / 4.0 = 2.0.
    return (k/ d).roundTo(2)
}

/**
 * Ranked queues delegate to their RankedQueue's gameModeNameRes. Normal queues go through the when
 * below, which must name every constant of that enum because it is used as an expression, so
 * adding a constant needs a branch here.
 */
val QueueType.gameModeName get() = when (this) {

    is QueueType.Ranked -> type.gameModeNameRes()
    is QueueType.Normal -> when (type) {
        com.solvirex.tacter.tft.lol.model.QueueType.NORMAL_BLIND -> R.string.LOLGameMode_NORMAL_BLIND
        com.solvirex.tacter.tft.lol.model.QueueType.NORMAL_DRAFT -> R.string.LOLGameMode_NORMAL_DRAFT
        com.solvirex.tacter.tft.lol.model.QueueType.COOP_VS_AI -> R.string.LOLGameMode_COOP_VS_AI
        // The 3v3 normal queue uses the resource with the _TT suffix.
        com.solvirex.tacter.tft.lol.model.QueueType.NORMAL_3V3 -> R.string.LOLGameMode_NORMAL_3V3_TT
        com.solvirex.tacter.tft.lol.model.QueueType.DOMINION -> R.string.LOLGameMode_DOMINION
        com.solvirex.tacter.tft.lol.model.QueueType.ARAM -> R.string.LOLGameMode_ARAM
        com.solvirex.tacter.tft.lol.model.QueueType.ONE_FOR_ALL -> R.string.LOLGameMode_ONE_FOR_ALL
        com.solvirex.tacter.tft.lol.model.QueueType.DUEL_1V1 -> R.string.LOLGameMode_DUEL_1V1
        com.solvirex.tacter.tft.lol.model.QueueType.DUEL_2V2 -> R.string.LOLGameMode_DUEL_2V2
        com.solvirex.tacter.tft.lol.model.QueueType.HEXA -> R.string.LOLGameMode_HEXA
        com.solvirex.tacter.tft.lol.model.QueueType.URF -> R.string.LOLGameMode_URF
        com.solvirex.tacter.tft.lol.model.QueueType.ONE_FOR_ALL_MIRROR -> R.string.LOLGameMode_ONE_FOR_ALL_MIRROR
        com.solvirex.tacter.tft.lol.model.QueueType.DOOM_BOTS -> R.string.LOLGameMode_DOOM_BOTS
        com.solvirex.tacter.tft.lol.model.QueueType.ASCENSION -> R.string.LOLGameMode_ASCENSION
        com.solvirex.tacter.tft.lol.model.QueueType.LEGEND_PORO -> R.string.LOLGameMode_LEGEND_PORO
        com.solvirex.tacter.tft.lol.model.QueueType.NEXUS_SIEGE -> R.string.LOLGameMode_NEXUS_SIEGE
        com.solvirex.tacter.tft.lol.model.QueueType.BLACK_MARKET -> R.string.LOLGameMode_BLACK_MARKET
        com.solvirex.tacter.tft.lol.model.QueueType.NEMESIS -> R.string.LOLGameMode_NEMESIS
        com.solvirex.tacter.tft.lol.model.QueueType.STAR_GUARDIAN -> R.string.LOLGameMode_STAR_GUARDIAN
        com.solvirex.tacter.tft.lol.model.QueueType.PROJECT_HUNTERS -> R.string.LOLGameMode_PROJECT_HUNTERS
        com.solvirex.tacter.tft.lol.model.QueueType.ARURF -> R.string.LOLGameMode_ARURF
        com.solvirex.tacter.tft.lol.model.QueueType.ODYSSEY_EXTRACTION -> R.string.LOLGameMode_ODYSSEY_EXTRACTION
        com.solvirex.tacter.tft.lol.model.QueueType.TUTORIAL -> R.string.LOLGameMode_TUTORIAL
        com.solvirex.tacter.tft.lol.model.QueueType.ULTIMATE_SPELLBOOK -> R.string.LOLGameMode_ULTIMATE_SPELLBOOK
        com.solvirex.tacter.tft.lol.model.QueueType.NEXUS_BLITZ -> R.string.LOLGameMode_NEXUS_BLITZ
        com.solvirex.tacter.tft.lol.model.QueueType.UNKNOWN -> R.string.LOLGameMode_UNKNOWN
    }
}

/**
 * The label depends only on maxMultiKill. Values 2 through 6 get a name, and every other value,
 * including 0, 1 and anything above 6, becomes "Single kill". These are fixed English strings, not
 * resource ids like the role and mode names.
 */
val LOLMatchPerformance.multiKillName: String get() = when (maxMultiKill) {
    2 -> "Double Kill"
    3 -> "Triple Kill"
    4 -> "Quadrakill"
    5 -> "Pentakill"
    6 -> "Hexakill"
    else -> "Single kill"
}

/**
 * True exactly when isVictory is false.
 */
val LOLSummonerMatch.defeat get() = !this.isVictory
