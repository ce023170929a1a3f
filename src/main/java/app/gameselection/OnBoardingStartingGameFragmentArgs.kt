/*
 * Reads the onboarding fragment's navigation argument from a Bundle, with comesFromSkip defaulting
 * to false.
 */
package app.gameselection

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnBoardingStartingGameFragmentArgs(
    val comesFromSkip: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnBoardingStartingGameFragmentArgs {
            bundle.setClassLoader(OnBoardingStartingGameFragmentArgs::class.java.classLoader)
            val comesFromSkip: Boolean
            // A missing key yields false, matching the constructor default.
            comesFromSkip = if (bundle.containsKey("comesFromSkip")) {
                bundle.getBoolean("comesFromSkip")
            } else {
                false
            }

            return OnBoardingStartingGameFragmentArgs(comesFromSkip)
        }
    }

}
