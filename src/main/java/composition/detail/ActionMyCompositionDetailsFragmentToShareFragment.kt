/*
 * Navigation directions for one action that carry an optional share type under the key "shareType"
 * in the arguments Bundle.
 */
package composition.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.commons.share.ShareType
import java.io.Serializable

data class ActionMyCompositionDetailsFragmentToShareFragment(
  val shareType: ShareType?
) : NavDirections {
  override val actionId: Int get() = R.id.action_myCompositionDetailsFragment_to_shareFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    // The check is on the ShareType class, not on the value, so a null shareType is stored too;
    // Parcelable is tried first.
    if (Parcelable::class.java.isAssignableFrom(ShareType::class.java)) {
      result.putParcelable("shareType", this.shareType as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ShareType::class.java)) {
      result.putSerializable("shareType", this.shareType as Serializable?)
    } else {
      // Reached when ShareType implements neither interface, so every read of arguments throws.
      throw UnsupportedOperationException(ShareType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
