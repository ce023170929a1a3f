/*
 * Describes navigation to summoner details through a global action, with an id, name, region and
 * trigger. The strings go in as they are, while region and trigger are each stored as Parcelable
 * or Serializable, whichever their declared class implements.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.platform.analytics.events.lol.LOLSummonerDetailsTrigger
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import java.io.Serializable

data class ToLolSummonerDetailsGlobal(
        val summonerId: String,
        val summonerName: String,
        val region: SummonerRegion,
        val trigger: LOLSummonerDetailsTrigger
) : NavDirections {

    /**
     * The no-arg form uses an empty id and name, SummonerRegion.NA and
     * LOLSummonerDetailsTrigger.HOME.
     */
    constructor() : this("", "", SummonerRegion.NA, LOLSummonerDetailsTrigger.HOME)

    override val actionId get() = R.id.toLolSummonerDetailsGlobal

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("summonerId", summonerId)
        bundle.putString("summonerName", summonerName)
        // Checked per class rather than per value; if neither interface applies, the region key is
        // not written.
        if (Parcelable::class.java.isAssignableFrom(SummonerRegion::class.java)) {
            bundle.putParcelable("region", region as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SummonerRegion::class.java)) {
            bundle.putSerializable("region", region as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(LOLSummonerDetailsTrigger::class.java)) {
            bundle.putParcelable("trigger", trigger as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LOLSummonerDetailsTrigger::class.java)) {
            bundle.putSerializable("trigger", trigger as Serializable?)
        }
        return bundle
    }


}
