/*
 * Holds the four navigation arguments of the summoner details screen and rebuilds them from a
 * Bundle. fromBundle reads each key on its own: a missing key falls back to the same default the
 * constructor uses, while a key that is present but holds null throws IllegalArgumentException.
 * Equality, hashing and the string form are written out by hand over all four fields, in
 * declaration order.
 */
package app.summoner.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solvirex.tacter.tft.platform.analytics.events.lol.LOLSummonerDetailsTrigger
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import java.io.Serializable

data class LOLSummonerDetailsFragmentArgs(
    val summonerId: String = "",
    val summonerName: String = "",
    val region: SummonerRegion = SummonerRegion.NA,
    val trigger: LOLSummonerDetailsTrigger = LOLSummonerDetailsTrigger.HOME
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LOLSummonerDetailsFragmentArgs) {
            return false
        }
        val that = other
        // Fields are compared in declaration order and the first mismatch returns false, so
        // trigger decides the result only when the other three fields are all equal.
        return if (summonerId != that.summonerId) {
            false
        } else if (summonerName != that.summonerName) {
            false
        } else if (region != that.region) {
            false
        } else {
            trigger == that.trigger
        }
    }

    override fun hashCode(): Int {
        // Starts from 0 and folds in each field with the multiply-by-31 step, so two args that are
        // equal under equals always produce the same hash.
        var result = 0
        result = 31 * result + summonerId.hashCode()
        result = 31 * result + summonerName.hashCode()
        result = 31 * result + region.hashCode()
        result = 31 * result + trigger.hashCode()
        return result
    }

    override fun toString(): String {
        return "LOLSummonerDetailsFragmentArgs(summonerId=$summonerId, summonerName=$summonerName, region=$region, trigger=$trigger)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LOLSummonerDetailsFragmentArgs {
            // The bundle's class loader is set first so the region and trigger values can be
            // unmarshalled with this class's loader.
            bundle.classLoader = LOLSummonerDetailsFragmentArgs::class.java.classLoader
            val summonerId: String
            // containsKey separates an absent key, which yields the empty-string default, from a
            // key stored as null, which is rejected.
            if (bundle.containsKey("summonerId")) {
                summonerId = bundle.getString("summonerId") ?: throw IllegalArgumentException(
                    "Argument \"summonerId\" is marked as non-null but was passed a null value."
                )
            } else {
                summonerId = ""
            }
            val summonerName: String
            if (bundle.containsKey("summonerName")) {
                summonerName = bundle.getString("summonerName") ?: throw IllegalArgumentException(
                    "Argument \"summonerName\" is marked as non-null but was passed a null value."
                )
            } else {
                summonerName = ""
            }
            val region: SummonerRegion
            if (bundle.containsKey("region")) {
                // This reflective guard checks that the type can be stored in a Bundle; every enum
                // type is Serializable, so enum types pass it.
                if (!Parcelable::class.java.isAssignableFrom(SummonerRegion::class.java) &&
                    !Serializable::class.java.isAssignableFrom(SummonerRegion::class.java)
                ) {
                    throw UnsupportedOperationException(
                        SummonerRegion::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // bundle.get returns an untyped value, so the nullable cast with the elvis turns a
                // stored null into IllegalArgumentException, while a value of another type fails
                // the cast with ClassCastException.
                region = bundle.get("region") as SummonerRegion? ?: throw IllegalArgumentException(
                    "Argument \"region\" is marked as non-null but was passed a null value."
                )
            } else {
                region = SummonerRegion.NA
            }
            val trigger: LOLSummonerDetailsTrigger
            if (bundle.containsKey("trigger")) {
                if (!Parcelable::class.java.isAssignableFrom(LOLSummonerDetailsTrigger::class.java) &&
                    !Serializable::class.java.isAssignableFrom(LOLSummonerDetailsTrigger::class.java)
                ) {
                    throw UnsupportedOperationException(
                        LOLSummonerDetailsTrigger::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Uses the same rules as region: an absent key gives HOME, a stored null throws,
                // and a wrong type fails the cast.
                trigger = bundle.get("trigger") as LOLSummonerDetailsTrigger? ?: throw IllegalArgumentException(
                    "Argument \"trigger\" is marked as non-null but was passed a null value."
                )
            } else {
                trigger = LOLSummonerDetailsTrigger.HOME
            }
            return LOLSummonerDetailsFragmentArgs(summonerId, summonerName, region, trigger)
        }
    }
}
