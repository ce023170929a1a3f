/*
 * Defines analytics events as bundle-JSON models, each exposing an event key and a field map.
 * Subclasses override both, and the base map is empty.
 */
package analytics2

import app.bundle.BundleJsonModel

sealed class AnalyticsEvent : BundleJsonModel {

    abstract override val key: String

    override val fields: Map<String, Any> = mapOf()

    data class DidClickLolMatch(
        val matchId: String, val fromSummoner: String, val isOwnSummoner: Boolean, val isFavSummoner: Boolean
    ) : AnalyticsEvent() {

        override val key: String = "didClickLOLMatch"

        // Adding to an empty map leaves just these four entries, with the two flags stored as
        // Boolean values.
        override val fields: Map<String, Any> = emptyMap<String, Any>() + mapOf(
            "match_id" to matchId,
            "from_summoner" to fromSummoner,
            "is_own_summoner" to isOwnSummoner,
            "is_fav_summoner" to isFavSummoner
        )
    }
}
