/*
 * Typed navigation arguments for the team screen, holding a team id and a team name, both required
 * and non-null.
 */
package app.drarodor

import android.os.Bundle
import androidx.navigation.NavArgs

data class MyDraroDorFragmentArgs(
    val teamId: String,
    val teamName: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyDraroDorFragmentArgs {
            // The class loader is set before any read so the Bundle unmarshals its contents with
            // this class's loader.
            bundle.classLoader = MyDraroDorFragmentArgs::class.java.classLoader
            // A missing key and a key that reads as null throw different IllegalArgumentException
            // messages. A key holding a non-String value also reads as null from getString. For
            // example, a Bundle whose "teamId" holds null fails here with the non-null message,
            // and teamName is never checked.
            val teamId: String?
            if (bundle.containsKey("teamId")) {
                teamId = bundle.getString("teamId")
                if (teamId == null)
                    throw IllegalArgumentException("Argument \"teamId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"teamId\" is missing and does not have an android:defaultValue")
            }
            val teamName: String?
            if (bundle.containsKey("teamName")) {
                teamName = bundle.getString("teamName")
                if (teamName == null)
                    throw IllegalArgumentException("Argument \"teamName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"teamName\" is missing and does not have an android:defaultValue")
            }
            return MyDraroDorFragmentArgs(
                teamId = teamId,
                teamName = teamName
            )
        }
    }
}
