/*
 * Turns a navigation Bundle into typed arguments for a summoner list screen. fromBundle requires
 * "summoners" to be present and non-null, and reads "summonerId" as optional, so the screen always
 * gets a non-null array and string.
 */
package app.home.args

import android.os.Bundle
import androidx.navigation.NavArgs
import app.auth2.BundleUtils

data class LOLHomeSummonerListFragmentArgs(
    val summoners: Array<String>,
    val summonerId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LOLHomeSummonerListFragmentArgs {
            // A missing "summoners" key is an error here because the argument has no default value
            // to fall back on.
            if (BundleUtils.hasKey(
                    bundle,
                    "bundle",
                    LOLHomeSummonerListFragmentArgs::class.java,
                    "summoners"
                ) == false
            ) {
                throw IllegalArgumentException("Required argument \"summoners\" is missing and does not have an android:defaultValue")
            }
            // An absent "summonerId" becomes an empty string, but a key that is present with a
            // null value throws.
            return LOLHomeSummonerListFragmentArgs(
                summoners = bundle.getStringArray("summoners")
                    ?: throw IllegalArgumentException("Argument \"summoners\" is marked as non-null but was passed a null value."),
                summonerId = if (bundle.containsKey("summonerId")) {
                    bundle.getString("summonerId")
                        ?: throw IllegalArgumentException("Argument \"summonerId\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            )
        }
    }
}
