/*
 * Models the rows of a match list as one sealed hierarchy: a placeholder, a performance summary
 * chart, date headers and per-match rows.
 */
package app.summoner.models

import matchdata.MatchSummary

// Each item carries a stable key for list diffing; "-1" and "0" are reserved for the fixed items.
sealed class MatchListItem(val key: String) {
    object PlaceholderItem : MatchListItem("-1")
    data class PerformanceChart(
        val gameCount: Int,
        val avgPlace: String,
        val wins: Int,
        val top: Int,
        val positions: List<PositionEntry>
    ) : MatchListItem("0") {
        data class PositionEntry(
            val position: Int,
            val backgroundColor: String,
            val textColor: String
        )
    }

    /**
     * Keyed by its RelativeDate label, so NDaysAgo(2) gives the key "2 ago".
     */
    data class DateItem(
        val data: RelativeDate,
        val avgPosition: String
    ) : MatchListItem(data.label)

    data class MatchInfoItem(
        val matches: MatchSummary,
        val positionColor: String
    ) : MatchListItem(matches.matchId) {
        /**
         * Alias for matches that returns the same instance.
         */
        val match: MatchSummary get() = matches
    }
}
