/*
 * Models three selection cases: a meta composition, a custom composition, or a match for a
 * summoner, and each case passes its own fixed string to the sealed parent.
 */
package app.tft.comp

sealed class SelectionDetails(name: String) {
    /**
     * Has the same fields as CustomCompDetails, so only the class, and with it equality and
     * toString, tells the two apart.
     */
    data class MetaCompDetails(
        val compositionPk: String,
        val compName: String
    ) : SelectionDetails("meta_comp_details") {
        override fun toString(): String {
            return "MetaComposition(" +
                "compositionPk=$compositionPk, " +
                "compName=$compName)"
        }
    }

    data class CustomCompDetails(
        val compositionPk: String,
        val compName: String
    ) : SelectionDetails("custom_comp_details") {
        override fun toString(): String {
            return "CustomComposition(" +
                "compositionPk=$compositionPk, " +
                "compName=$compName)"
        }
    }

    data class MatchDetails(
        val matchId: String,
        val summonerId: String,
        val summonerName: String
    ) : SelectionDetails("tft_match_detail") {
        /**
         * Prints as "Match(...)" with matchId and both summoner fields.
         */
        override fun toString(): String {
            return "Match(" +
                "matchId=$matchId, " +
                "summonerId=$summonerId, " +
                "summonerName=$summonerName)"
        }
    }
}
