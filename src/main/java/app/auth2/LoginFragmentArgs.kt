/*
 * Holds the three arguments of the login screen and rebuilds them from a Bundle. fromBundle reads
 * triggerSection and loginInitialView. Each of those two falls back to a default when its key is
 * absent. The username key must be present, though its value may be null. equals, hashCode and
 * toString all cover the same three properties, so two instances built from equal bundles compare
 * equal.
 */
package app.auth2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solvirex.tacter.tft.auth.LoginFragment
import com.solvirex.tacter.tft.platform.analytics.events.AuthTriggerSection
import java.io.Serializable

class LoginFragmentArgs(
    val triggerSection: AuthTriggerSection,
    val loginInitialView: LoginFragment.LoginInitialView,
    val username: String?,
) : NavArgs {

    /**
     * Compares the three properties in declaration order; username is nullable, and two null
     * usernames count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginFragmentArgs) return false
        if (triggerSection != other.triggerSection) return false
        if (loginInitialView != other.loginInitialView) return false
        if (username != other.username) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier fold: with hashes a and b for the first two properties, a null
     * username adds 0 and the result is 31 * (31 * a + b).
     */
    override fun hashCode(): Int {
        var result = triggerSection.hashCode()
        result = 31 * result + loginInitialView.hashCode()
        result = 31 * result + (username?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoginFragmentArgs(triggerSection=$triggerSection, loginInitialView=$loginInitialView, username=$username)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            val _loginInitialView: LoginFragment.LoginInitialView
            val _triggerSection: AuthTriggerSection
            // Set before any read so that unparcelling the stored values can resolve classes from
            // this app's class loader.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            if (bundle.containsKey("triggerSection")) {
                if (Parcelable::class.java.isAssignableFrom(AuthTriggerSection::class.java) ||
                    Serializable::class.java.isAssignableFrom(AuthTriggerSection::class.java)
                ) {
                    // A present key mapped to null is rejected here rather than replaced by the
                    // default, which applies only when the key is absent.
                    _triggerSection = bundle.get("triggerSection") as AuthTriggerSection?
                        ?: throw IllegalArgumentException("Argument \"triggerSection\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        AuthTriggerSection::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                _triggerSection = AuthTriggerSection.PROFILE
            }
            if (bundle.containsKey("loginInitialView")) {
                if (Parcelable::class.java.isAssignableFrom(LoginFragment.LoginInitialView::class.java) || Serializable::class.java.isAssignableFrom(
                        LoginFragment.LoginInitialView::class.java
                    )
                ) {
                    _loginInitialView =
                        bundle.get("loginInitialView") as LoginFragment.LoginInitialView?
                            ?: throw IllegalArgumentException("Argument \"loginInitialView\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        LoginFragment.LoginInitialView::class.java.name
                                + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                _loginInitialView = LoginFragment.LoginInitialView.LOGIN
            }
            // Unlike the other two, username has no default: a missing key throws, while a key
            // mapped to null gives a null username.
            if (!bundle.containsKey("username")) {
                throw IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue")
            }
            val _username = bundle.getString("username")
            return LoginFragmentArgs(_triggerSection, _loginInitialView, _username)
        }
    }
}
