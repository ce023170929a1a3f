/*
 * Holds the navigation arguments for the champion filter dialog, which is a single required
 * summoner id, and rebuilds them from a Bundle.
 */
package app.champion.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class LOLChampionFilterDialogFragmentArgs(
  val summonerId: kotlin.String,
) : androidx.navigation.NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LOLChampionFilterDialogFragmentArgs {
      // Sets the class loader before reading so bundle entries unparcel with this app's classes.
      bundle.classLoader = LOLChampionFilterDialogFragmentArgs::class.java.classLoader
      val __summonerId : kotlin.String?
      if (bundle.containsKey("summonerId")) {
        __summonerId = bundle.getString("summonerId")
        if (__summonerId == null) {
          throw IllegalArgumentException("Argument \"summonerId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"summonerId\" is missing and does not have an android:defaultValue")
      }
      return LOLChampionFilterDialogFragmentArgs(__summonerId)
    }
  }
}
