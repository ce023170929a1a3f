/*
 * Rebuilds the share screen's navigation arguments from a Bundle, where the shareType key must be
 * present even though its value may be null.
 */
package app.share

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solvirex.tacter.tft.commons.share.ShareType
import java.io.Serializable

public data class ShareImageFragmentArgs public constructor(
    public val shareType: ShareType?,
) : NavArgs {

    public companion object {
        @JvmStatic
        @JvmName("fromBundle")
        public fun fromBundle(bundle: Bundle): ShareImageFragmentArgs {
            // Sets the class loader so that a parcelled ShareType value can be read back into this
            // module's classes.
            bundle.classLoader = ShareImageFragmentArgs::class.java.classLoader
            val __shareType : ShareType?
            if (bundle.containsKey("shareType")) {
                // A Bundle can only return Parcelable or Serializable values, so any other type
                // fails with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ShareType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ShareType::class.java)) {
                    __shareType = bundle.get("shareType") as ShareType?
                } else {
                    throw UnsupportedOperationException(ShareType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is an error, while a present key that holds null yields a null
                // shareType.
                throw IllegalArgumentException("Required argument \"shareType\" is missing and does not have an android:defaultValue")
            }
            return ShareImageFragmentArgs(__shareType)
        }
    }
}
