/*
 * Describes navigation to the login screen, carrying the trigger section, the initial view to show
 * and an optional username. The action id is fixed, and arguments writes the two non-string values
 * as Parcelable or Serializable, whichever their class implements.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.auth.LoginFragment
import com.solvirex.tacter.tft.platform.analytics.events.AuthTriggerSection
import java.io.Serializable

data class ActionGlobalToLoginFragment(
    val triggerSection: AuthTriggerSection,
    val loginInitialView: LoginFragment.LoginInitialView,
    val username: String?
) : NavDirections {

    override val actionId: Int get() {
        return R.id.action_global_to_loginFragment
    }

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // The check is made on the declared class, not on the instance. Parcelable wins if both
        // apply, and if neither applies the key is left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(AuthTriggerSection::class.java)) {
            bundle.putParcelable("triggerSection", triggerSection as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AuthTriggerSection::class.java)) {
            bundle.putSerializable("triggerSection", triggerSection as Serializable?)
        }

        if (Parcelable::class.java.isAssignableFrom(LoginFragment.LoginInitialView::class.java)) {
            bundle.putParcelable("loginInitialView", loginInitialView as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LoginFragment.LoginInitialView::class.java)) {
            bundle.putSerializable("loginInitialView", loginInitialView as Serializable?)
        }

        // username may be null; putString then stores a null value under this key.
        bundle.putString("username", username)


        return bundle
    }
}
