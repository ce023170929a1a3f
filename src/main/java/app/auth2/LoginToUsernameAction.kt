/*
 * Navigation directions from the login screen to the username screen, packing the trigger section
 * and auth method into the argument bundle.
 */
package app.auth2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.platform.analytics.events.AuthMethod
import com.solvirex.tacter.tft.platform.analytics.events.AuthTriggerSection
import java.io.Serializable

/**
 * The defaults PROFILE and NONE apply when the caller omits either argument.
 */
data class LoginToUsernameAction(
    val triggerSection: AuthTriggerSection = AuthTriggerSection.PROFILE,
    val authMethod: AuthMethod = AuthMethod.NONE
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_loginFragment_to_usernameFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The storage type is chosen by a runtime class check. Parcelable is tried first, then
            // Serializable, and if the type is neither, the key is left out of the bundle.
            if (Parcelable::class.java.isAssignableFrom(AuthTriggerSection::class.java)) {
                result.putParcelable("triggerSection", triggerSection as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AuthTriggerSection::class.java)) {
                result.putSerializable("triggerSection", triggerSection as Serializable)
            }
            if (Parcelable::class.java.isAssignableFrom(AuthMethod::class.java)) {
                result.putParcelable("authMethod", authMethod as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AuthMethod::class.java)) {
                result.putSerializable("authMethod", authMethod as Serializable)
            }
            // A new Bundle is built on every read, so changes made to a returned bundle do not
            // persist.
            return result
        }

    override fun toString(): String =
        "ActionLoginFragmentToUsernameFragment(triggerSection=$triggerSection, authMethod=$authMethod)"
}
