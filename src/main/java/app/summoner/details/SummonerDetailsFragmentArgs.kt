/*
 * Rebuilds the summoner details screen's arguments from a navigation Bundle. fromBundle reads each
 * key in turn and fails fast. The three string arguments are required and must be non-null, and an
 * absent or null one throws IllegalArgumentException. trigger falls back to OTHER only when its
 * key is missing. Because the checks run in order, the first missing or null argument decides
 * which message is raised.
 */
package app.summoner.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solvirex.tacter.tft.sections.summoner.details.SummonerDetailsFragment
import java.io.Serializable

data class SummonerDetailsFragmentArgs(
    val summonerId: String,
    val summonerPuuid: String,
    val summonerName: String,
    val trigger: SummonerDetailsFragment.Trigger
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SummonerDetailsFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel custom types such
            // as Trigger.
            bundle.classLoader = SummonerDetailsFragmentArgs::class.java.classLoader
            val __summonerId : String?
            if (bundle.containsKey("summonerId")) {
                __summonerId = bundle.getString("summonerId")
                // A key that is present with a null value is rejected rather than defaulted,
                // because the property is non-null.
                if (__summonerId == null) {
                    throw IllegalArgumentException("Argument \"summonerId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"summonerId\" is missing and does not have an android:defaultValue")
            }
            val __summonerPuuid : String?
            if (bundle.containsKey("summonerPuuid")) {
                __summonerPuuid = bundle.getString("summonerPuuid")
                if (__summonerPuuid == null) {
                    throw IllegalArgumentException("Argument \"summonerPuuid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"summonerPuuid\" is missing and does not have an android:defaultValue")
            }
            val __summonerName : String?
            if (bundle.containsKey("summonerName")) {
                __summonerName = bundle.getString("summonerName")
                if (__summonerName == null) {
                    throw IllegalArgumentException("Argument \"summonerName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"summonerName\" is missing and does not have an android:defaultValue")
            }
            val __trigger : SummonerDetailsFragment.Trigger?
            if (bundle.containsKey("trigger")) {
                // This is a runtime check on the Trigger class, and the else branch throws only if
                // Trigger is neither Parcelable nor Serializable; an enum passes because Java
                // enums are Serializable.
                if (Parcelable::class.java.isAssignableFrom(SummonerDetailsFragment.Trigger::class.java) ||
                    Serializable::class.java.isAssignableFrom(SummonerDetailsFragment.Trigger::class.java)) {
                    __trigger = bundle.get("trigger") as SummonerDetailsFragment.Trigger?
                } else {
                    throw UnsupportedOperationException(SummonerDetailsFragment.Trigger::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__trigger == null) {
                    throw IllegalArgumentException("Argument \"trigger\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing trigger key is the only optional case. An explicit null value still
                // throws above.
                __trigger = SummonerDetailsFragment.Trigger.OTHER
            }
            return SummonerDetailsFragmentArgs(__summonerId, __summonerPuuid, __summonerName, __trigger)
        }
    }
}
