/*
 * Classifies a date as today, yesterday, N days ago or an older date string. Each case keeps a
 * fixed English label apart from the text shown to the user.
 */
package app.summoner.models

import android.content.Context
import com.solvirex.tacter.tft.R

sealed class RelativeDate(val label: String) {
    object TodayLabel : RelativeDate("Today") {
        override fun toDisplayText(context: Context): String {
            return context.getString(R.string.MatchDetails_TodayText)
        }
    }

    object YesterdayLabel : RelativeDate("Yesterday") {
        override fun toDisplayText(context: Context): String {
            return context.getString(R.string.MatchDetails_YesterdayText)
        }
    }

    /**
     * NDaysAgo(3) gets the label "3 ago" and passes "3" as the format argument of the NDaysAgo
     * string resource.
     */
    data class NDaysAgo(val days: Int) : RelativeDate("$days ago") {
        override fun toDisplayText(context: Context): String {
            return context.getString(R.string.MatchDetails_NDaysAgo, days.toString())
        }
    }

    data class Older(val date: String) : RelativeDate(date) {
        override fun toDisplayText(context: Context): String {
            return date
        }
    }

    abstract fun toDisplayText(context: Context): String
}
