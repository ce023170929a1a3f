/*
 * Describes a navigation step from the composition details destination to a share screen, carrying
 * an optional ShareType in the arguments Bundle.
 */
package app.drarodor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.commons.share.ShareType
import java.io.Serializable

data class ActionShareFragment(
    private val shareType: ShareType?,
) : NavDirections {
    override val actionId get() = R.id.action_myCompositionDetailsFragment_to_shareFragment

    override val arguments get() = Bundle().apply {
        // The branch is chosen by ShareType's class, not by the value, so a null shareType is
        // still stored under "shareType". Parcelable is checked before Serializable, so a type
        // that implements both goes through putParcelable. Enums are Serializable, so they take
        // the second branch.
        if (Parcelable::class.java.isAssignableFrom(ShareType::class.java)) {
            putParcelable("shareType", shareType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ShareType::class.java)) {
            putSerializable("shareType", shareType as Serializable?)
        } else {
            // Reached only when ShareType implements neither interface, and then on every read of
            // arguments.
            throw UnsupportedOperationException(ShareType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun toString() =
        "ActionMyCompositionDetailsFragmentToShareFragment(shareType=$shareType)"

}
