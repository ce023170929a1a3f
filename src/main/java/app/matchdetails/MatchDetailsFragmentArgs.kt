/*
 * Builds and reads the match-details screen's arguments as a Bundle: toBundle writes the three
 * strings under fixed keys, and fromBundle reads them back under the same keys, so the key names
 * must match between the two methods.
 */
package app.matchdetails

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of MatchDetailsFragment, under the keys that ActionSummonerDetailsToMatchDetails
 * and ActionGlobalMatchDetailsFragment write. All three are required.
 */
data class MatchDetailsFragmentArgs(
    val matchId: String,
    val summonerId: String,
    val summonerName: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("matchId", this.matchId)
        result.putString("summonerId", this.summonerId)
        result.putString("summonerName", this.summonerName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MatchDetailsFragmentArgs {
            bundle.classLoader = MatchDetailsFragmentArgs::class.java.classLoader
            return MatchDetailsFragmentArgs(
                requiredString(bundle, "matchId"),
                requiredString(bundle, "summonerId"),
                requiredString(bundle, "summonerName")
            )
        }

        /**
         * Treats an absent key and a key holding null differently in the message, but both throw
         * IllegalArgumentException, so every field of the built arguments is a non-null string.
         */
        private fun requiredString(bundle: Bundle, key: String): String {
            if (!bundle.containsKey(key)) {
                throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
            }
            return bundle.getString(key)
                ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
        }
    }
}
