/*
 * Navigation arguments for the summoner screen, read from a Bundle that must hold the
 * isFavoriteScreen flag.
 */
package tortetec

import android.os.Bundle
import androidx.navigation.NavArgs

data class LOLTorteTecFragmentArgs(val isFavoriteScreen: Boolean) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LOLTorteTecFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = LOLTorteTecFragmentArgs::class.java.classLoader
            val __isFavoriteScreen: Boolean

            if (bundle.containsKey("isFavoriteScreen")) {
                __isFavoriteScreen = bundle.getBoolean("isFavoriteScreen")
            } else {
                // No default exists, so a missing key fails here rather than being read by
                // getBoolean as false.
                throw IllegalArgumentException("Required argument \"isFavoriteScreen\" is missing and does not have an android:defaultValue")
            }

            return LOLTorteTecFragmentArgs(isFavoriteScreen = __isFavoriteScreen)
        }
    }
}
