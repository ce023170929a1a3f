/*
 * Carries the three navigation arguments of the LoL match details screen as Strings in a Bundle.
 * toBundle and fromBundle use the same three keys, so renaming a key on one side breaks the other.
 */
package com.solvirex.tacter.tft.lol.sections.matchdetails

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of LOLMatchDetailsFragment, under the keys ToLolMatchDetailsGlobal writes.
 */
data class LOLMatchDetailsFragmentArgs(
    val matchId: String,
    val summonerId: String,
    val summonerName: String,
) : NavArgs {
    /**
     * All three properties are non-null Strings, so every key is written with a real value.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("matchId", this.matchId)
        result.putString("summonerId", this.summonerId)
        result.putString("summonerName", this.summonerName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LOLMatchDetailsFragmentArgs {
            bundle.classLoader = LOLMatchDetailsFragmentArgs::class.java.classLoader
            // Each argument is required. The first absent or null key throws
            // IllegalArgumentException, with the checks run in the order matchId, summonerId,
            // summonerName.
            val __matchId = bundle.getString("matchId")
                ?: throw IllegalArgumentException("Required argument \"matchId\" is missing and does not have an android:defaultValue")
            val __summonerId = bundle.getString("summonerId")
                ?: throw IllegalArgumentException("Required argument \"summonerId\" is missing and does not have an android:defaultValue")
            val __summonerName = bundle.getString("summonerName")
                ?: throw IllegalArgumentException("Required argument \"summonerName\" is missing and does not have an android:defaultValue")
            return LOLMatchDetailsFragmentArgs(__matchId, __summonerId, __summonerName)
        }
    }
}
