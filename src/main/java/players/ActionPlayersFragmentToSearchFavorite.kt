/*
 * Describes one navigation action that carries a SummonerRegion, so navigation code can read its
 * action id and argument bundle. Two instances are equal exactly when their regions are equal, and
 * hashCode follows region to match.
 */
package players

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import java.io.Serializable

class ActionPlayersFragmentToSearchFavorite(
    val region: SummonerRegion = SummonerRegion.NA,
) : NavDirections {

  override val actionId: Int get() = R.id.action_playersFragment_to_searchFavorite

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle get() {
    val result = Bundle()
    // The write is chosen at runtime by SummonerRegion's type: Parcelable is tried first, then
    // Serializable. If the type is neither, the bundle comes back empty with no "region" key.
    if (Parcelable::class.java.isAssignableFrom(SummonerRegion::class.java)) {
      result.putParcelable("region", this.region as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SummonerRegion::class.java)) {
      result.putSerializable("region", this.region as Serializable)
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionPlayersFragmentToSearchFavorite) return false
    return region == other.region
  }

  override fun hashCode(): Int = region.hashCode()

  override fun toString(): String = "ActionPlayersFragmentToSearchFavorite(region=$region)"
}
