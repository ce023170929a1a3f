/*
 * Models analytics events for opening and sharing a match, each a data class whose fixed event
 * name and parameter map become BundleJsonModel's key and fields. The three events carry a growing
 * set of parameters. A click carries the match and summoner flags. The will-share event adds the
 * funnel, played-by-user and placement. The did-share event further adds the action and the shared
 * image slot.
 */
package analytics

import android.os.Bundle
import app.bundle.BundleJsonModel
import com.solvirex.tacter.tft.platform.analytics.events.ImageSlot
import com.solvirex.tacter.tft.platform.analytics.events.OptionalFlag
import org.json.JSONObject

sealed class TftMatchEvent : BundleJsonModel {
    abstract val eventName: String
    abstract val params: Map<String, Any>
    override val key: String get() = eventName
    override val fields: Map<String, Any> get() = params

    protected val emptyParams = mapOf<String, Any>()

    data class DidClickTFTMatch(
        val matchId: String,
        val fromSummonerName: String,
        val isOwnSummoner: Boolean,
        val isFavSummoner: Boolean,
    ) : TftMatchEvent() {
        override val eventName = "didClickTFTMatch"
        // The flags are stored as Boolean objects, not strings, so this Map<String, Any> holds
        // values of mixed types.
        override val params: Map<String, Any> = emptyParams + mapOf(
            "match_id" to matchId,
            "from_summoner" to fromSummonerName,
            "is_own_summoner" to isOwnSummoner,
            "is_fav_summoner" to isFavSummoner,
        )
    }

    data class WillShareTFTMatch(
        val matchId: String,
        val funnelId: String,
        val fromSummonerName: String,
        val isOwnSummoner: Boolean,
        val playedByUser: OptionalFlag,
        val userPlacement: String,
        val isFavSummoner: Boolean,
    ) : TftMatchEvent() {
        override val eventName = "willShareTFTMatch"
        /**
         * played_by_user sends the flag's value property, while user_placement keeps the String as
         * given. The map type allows no nulls, so a caller without a placement must still pass a
         * string.
         */
        override val params: Map<String, Any> = emptyParams + mapOf(
            "match_id" to matchId,
            "funnel_id" to funnelId,
            "from_summoner" to fromSummonerName,
            "is_own_summoner" to isOwnSummoner,
            "played_by_user" to playedByUser.value,
            "user_placement" to userPlacement,
            "is_fav_summoner" to isFavSummoner,
        )
    }

    data class DidShareTFTMatch(
        val matchId: String,
        val funnelId: String,
        val action: String,
        val element: ImageSlot,
        val fromSummonerName: String,
        val isOwnSummoner: Boolean,
        val playedByUser: OptionalFlag,
        val userPlacement: String,
        val isFavSummoner: Boolean,
    ) : TftMatchEvent() {
        override val eventName = "didShareTFTMatch"
        /**
         * element sends the slot's name property, whereas playedByUser sends its value. This event
         * repeats every key of WillShareTFTMatch, so both carry match_id and funnel_id.
         */
        override val params: Map<String, Any> = emptyParams + mapOf(
            "match_id" to matchId,
            "funnel_id" to funnelId,
            "action" to action,
            "element" to element.name,
            "from_summoner" to fromSummonerName,
            "is_own_summoner" to isOwnSummoner,
            "played_by_user" to playedByUser.value,
            "user_placement" to userPlacement,
            "is_fav_summoner" to isFavSummoner,
        )
    }

    // BundleJsonModel defaults.

    override val isEnabled: Boolean
        get() = super.isEnabled
    override fun toJsonObject(): JSONObject = super.toJsonObject()
    override val bundle: Bundle get() = super.bundle
}
