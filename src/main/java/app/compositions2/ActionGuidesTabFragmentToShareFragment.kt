/*
 * Navigation action to the share screen carrying one nullable shareType. It is stored under
 * "shareType" as a Parcelable or as a Serializable, depending on which interface ShareType
 * implements.
 */
package app.compositions2

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.commons.share.ShareType

import java.io.Serializable

data class ActionGuidesTabFragmentToShareFragment(
    val shareType: ShareType?
) : NavDirections {
    override val actionId = R.id.action_guidesTabFragment_to_shareFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() = Bundle().apply {
            // The casts are nullable, so a null shareType is stored as null.
            if (Parcelable::class.java.isAssignableFrom(ShareType::class.java)) {
                putParcelable("shareType", this@ActionGuidesTabFragmentToShareFragment.shareType as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ShareType::class.java)) {
                putSerializable("shareType", this@ActionGuidesTabFragmentToShareFragment.shareType as Serializable?)
            } else {
                // This is thrown when arguments is read, not when the action is constructed.
                throw UnsupportedOperationException(ShareType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
