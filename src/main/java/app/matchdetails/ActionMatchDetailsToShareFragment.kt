package app.matchdetails

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.commons.share.ShareType

import java.io.Serializable

/**
 * Match details -> share image (written by hand in the Safe Args form of its siblings). The
 * sections graph has no action of its own for it, so it names the share destination itself.
 */
data class ActionMatchDetailsToShareFragment(
    val shareType: ShareType?
) : NavDirections {
    override val actionId = R.id.shareFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(ShareType::class.java)) {
                putParcelable("shareType", this@ActionMatchDetailsToShareFragment.shareType as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ShareType::class.java)) {
                putSerializable("shareType", this@ActionMatchDetailsToShareFragment.shareType as Serializable?)
            } else {
                throw UnsupportedOperationException(ShareType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
