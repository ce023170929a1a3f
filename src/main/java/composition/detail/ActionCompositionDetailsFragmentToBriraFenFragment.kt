/*
 * Navigation directions for one action that pass a champion's name, id and pk to the destination.
 */
package composition.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solvirex.tacter.tft.R

data class ActionCompositionDetailsFragmentToBriraFenFragment(
  val championName: String,
  val championId: Long,
  val championPk: String
) : NavDirections {
  override val actionId: Int get() = R.id.action_compositionDetailsFragment_to_briraFenFragment

  /**
   * A new Bundle is built on every read, using the property names as keys.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("championName", this.championName)
    result.putLong("championId", this.championId)
    result.putString("championPk", this.championPk)
    return result
  }
}
