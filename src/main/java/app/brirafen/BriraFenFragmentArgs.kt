/*
 * Rebuilds the champion screen's arguments from a Bundle. It checks each of the three keys and
 * throws IllegalArgumentException when one is absent or, for the two strings, present but null.
 */
package app.brirafen

import android.os.Bundle
import androidx.navigation.NavArgs

data class BriraFenFragmentArgs(
  val championName: String,
  val championId: Long,
  val championPk: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BriraFenFragmentArgs {
      // Sets the class loader before any read so the Bundle unparcels its values with this app's
      // classes.
      bundle.classLoader = BriraFenFragmentArgs::class.java.getClassLoader()
      val __championName : String?
      if (!bundle.containsKey("championName")) {
        throw IllegalArgumentException("Required argument \"championName\" is missing and does not have an android:defaultValue")
      } else {
        __championName = bundle.getString("championName")
        if (__championName == null) {
          throw IllegalArgumentException("Argument \"championName\" is marked as non-null but was passed a null value.")
        }
      }
      val __championId : Long
      // getLong cannot return null, and a key holding a non-long value reads back as 0, so only a
      // missing key is rejected here.
      if (bundle.containsKey("championId")) {
        __championId = bundle.getLong("championId")
      } else {
        throw IllegalArgumentException("Required argument \"championId\" is missing and does not have an android:defaultValue")
      }
      val __championPk : String?
      if (bundle.containsKey("championPk")) {
        __championPk = bundle.getString("championPk")
        if (__championPk == null) {
          throw IllegalArgumentException("Argument \"championPk\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"championPk\" is missing and does not have an android:defaultValue")
      }
      return BriraFenFragmentArgs(__championName , __championId , __championPk)
    }
  }
}
