/*
 * Navigation arguments holding a team pk and a team name, both required and non-null, read back
 * from a Bundle.
 */
package composition.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class DraroDorFragmentArgs(

  val teamPk: String,

  val teamName: String

) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DraroDorFragmentArgs {
      // The class loader is set before any reads, so the bundle resolves classes with this class's
      // loader.
      bundle.classLoader = DraroDorFragmentArgs::class.java.classLoader
      // Each key goes through the same two checks: a missing key and a key mapped to null both
      // throw IllegalArgumentException, with different messages.
      val __teamPk : String?
      if (bundle.containsKey("teamPk")) {
        __teamPk = bundle.getString("teamPk")
        if (__teamPk == null) {
          throw IllegalArgumentException("Argument \"teamPk\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"teamPk\" is missing and does not have an android:defaultValue")
      }
      val __teamName : String?
      if (bundle.containsKey("teamName")) {
        __teamName = bundle.getString("teamName")
        if (__teamName == null) {
          throw IllegalArgumentException("Argument \"teamName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"teamName\" is missing and does not have an android:defaultValue")
      }
      return DraroDorFragmentArgs(__teamPk, __teamName)
    }
  }
}
