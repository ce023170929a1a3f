/*
 * Models what can be shared as a sealed set of cases, each handing the base class a type tag, an
 * id and a string map of extra parameters; being Serializable, values can pass through Java
 * serialization.
 */
package com.solvirex.tacter.tft.commons.share

import com.solvirex.tacter.tft.platform.analytics.events.CompSection
import com.solvirex.tacter.tft.platform.analytics.events.DeckType
import com.solvirex.tacter.tft.platform.analytics.events.OptionalFlag
import deeplink.DeepLinkCompType
import java.io.Serializable

sealed class ShareType(
    val type: String,
    val id: String,
    val params: Map<String, String>,
) : Serializable {
    object Empty : ShareType("", "", emptyMap())
    data class Composition(
        val compPk: String,
        val compName: String,
        val deepLinkCompType: DeepLinkCompType,
        val shareCompType: DeckType,
        val trigger: CompSection,
        val authorId: String?
    ) : ShareType("comp", compPk, mapOf())

    /**
     * Only this case fills params, with summonerId; its other fields live only on the data class.
     */
    data class Match(
        val matchId: String,
        val summonerId: String,
        val summonerName: String,
        val userPk: String?,
        val isOwnSummoner: Boolean, // If it's current user summoner or not
        val playedByUser: OptionalFlag,
        val userPlacement: String,
        val isFavSummoner: Boolean
    ) : ShareType("match", matchId, mapOf("summonerId" to summonerId))

}
