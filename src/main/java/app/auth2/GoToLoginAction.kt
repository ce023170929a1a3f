/*
 * Navigation directions for the go_to_login action, built by the username click handler when the
 * trigger section is not PROFILE. The trigger section, initial login view and username are held as
 * properties, and a fresh Bundle is written from them each time arguments is read. equals and
 * hashCode cover all three properties, so two instances with the same values count as the same
 * directions.
 */
package app.auth2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.auth.LoginFragment
import com.solvirex.tacter.tft.platform.analytics.events.AuthTriggerSection
import java.io.Serializable

class GoToLoginAction(
    val triggerSection: AuthTriggerSection,
    val loginInitialView: LoginFragment.LoginInitialView,
    val username: String?
) : NavDirections {

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Each enum-typed argument goes in as Parcelable when its class implements Parcelable,
            // and otherwise as Serializable; if the class implements neither, its key is left out
            // of the bundle.
            if (Parcelable::class.java.isAssignableFrom(AuthTriggerSection::class.java)) {
                bundle.putParcelable("triggerSection", this.triggerSection as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AuthTriggerSection::class.java)) {
                bundle.putSerializable("triggerSection", this.triggerSection as Serializable)
            }
            if (Parcelable::class.java.isAssignableFrom(LoginFragment.LoginInitialView::class.java)) {
                bundle.putParcelable("loginInitialView", this.loginInitialView as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LoginFragment.LoginInitialView::class.java)) {
                bundle.putSerializable("loginInitialView", this.loginInitialView as Serializable)
            }
            // A null username is still stored under the "username" key, with a null value.
            bundle.putString("username", this.username)
            return bundle
        }

    /**
     * Fixed for every instance; the navigation graph resolves this id to the login destination.
     */
    override val actionId: Int = R.id.go_to_login

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GoToLoginAction

        if (triggerSection != other.triggerSection) return false
        if (loginInitialView != other.loginInitialView) return false
        if (username != other.username) return false

        return true
    }

    override fun hashCode(): Int {
        var result = triggerSection.hashCode()
        result = 31 * result + loginInitialView.hashCode()
        // A null username hashes to 0, which keeps hashCode consistent with equals treating two
        // null usernames as equal.
        result = 31 * result + (username?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GoToLogin(triggerSection=$triggerSection, loginInitialView=$loginInitialView, username=$username)"
    }

}
