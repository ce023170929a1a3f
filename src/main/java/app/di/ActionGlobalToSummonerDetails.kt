/*
 * Describes navigation to summoner details with an id, puuid, name and trigger. The three strings
 * go into the Bundle directly, and trigger is stored as Parcelable or Serializable according to
 * what its class implements.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.sections.summoner.details.SummonerDetailsFragment
import java.io.Serializable

data class ActionGlobalToSummonerDetails(
        val summonerId: String,
        val summonerPuuid: String,
        val summonerName: String,
        val trigger: SummonerDetailsFragment.Trigger
) : NavDirections {

    override val actionId: Int get() {
        return R.id.action_global_to_summonerDetails
    }

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("summonerId", summonerId)
        bundle.putString("summonerPuuid", summonerPuuid)
        bundle.putString("summonerName", summonerName)
        // The branch is chosen by class, so every instance takes the same one; when the class is
        // neither type, no trigger key is written.
        if (Parcelable::class.java.isAssignableFrom(SummonerDetailsFragment.Trigger::class.java)) {
            bundle.putParcelable("trigger", trigger as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SummonerDetailsFragment.Trigger::class.java)) {
            bundle.putSerializable("trigger", trigger as Serializable?)
        }
        return bundle
    }
}
