/*
 * Holds the same four fields, action id and Bundle layout as ActionGlobalToSummonerDetails, so
 * navigating with either reaches the same destination with the same arguments. Because it is a
 * separate data class, an instance never equals an ActionGlobalToSummonerDetails, even when every
 * field matches.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.sections.summoner.details.SummonerDetailsFragment
import java.io.Serializable

data class ActionGlobalToSummonerDetailsCopy(
        val summonerId: String,
        val summonerPuuid: String,
        val summonerName: String,
        val trigger: SummonerDetailsFragment.Trigger
) : NavDirections {

    override val actionId: Int get() {
        // Uses the same action id as the non-copy class rather than one of its own.
        return R.id.action_global_to_summonerDetails
    }

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("summonerId", summonerId)
        bundle.putString("summonerPuuid", summonerPuuid)
        bundle.putString("summonerName", summonerName)
        // Parcelable takes priority; if the class implements neither interface, the trigger key is
        // absent.
        if (Parcelable::class.java.isAssignableFrom(SummonerDetailsFragment.Trigger::class.java)) {
            bundle.putParcelable("trigger", trigger as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SummonerDetailsFragment.Trigger::class.java)) {
            bundle.putSerializable("trigger", trigger as Serializable?)
        }
        return bundle
    }

    // Prints the same text as ActionGlobalToSummonerDetails.
    override fun toString(): String {
        return "ActionGlobalToSummonerDetails(summonerId=$summonerId, summonerPuuid=$summonerPuuid, " +
                "summonerName=$summonerName, trigger=$trigger)"
    }
}
