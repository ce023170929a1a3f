/*
 * Navigation arguments for the username screen, holding a trigger section and an auth method with
 * defaults of PROFILE and NONE. fromBundle rebuilds them from a Bundle, falling back to the
 * default for any key that is missing. equals and hashCode compare both fields, so two argument
 * sets with the same values are equal.
 */
package app.auth2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solvirex.tacter.tft.platform.analytics.events.AuthMethod
import com.solvirex.tacter.tft.platform.analytics.events.AuthTriggerSection
import java.io.Serializable

class UsernameFragmentArgs(
    val triggerSection: AuthTriggerSection = AuthTriggerSection.PROFILE,
    val authMethod: AuthMethod = AuthMethod.NONE
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UsernameFragmentArgs

        if (triggerSection != other.triggerSection) return false
        if (authMethod != other.authMethod) return false

        return true
    }

    /**
     * Combines the same two fields that equals compares, so equal arguments always produce equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = triggerSection.hashCode()
        result = 31 * result + authMethod.hashCode()
        return result
    }

    override fun toString(): String {
        return "UsernameFragmentArgs(triggerSection=$triggerSection, authMethod=$authMethod)"
    }

    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): UsernameFragmentArgs {
            // The bundle's class loader is set first so stored Parcelable or Serializable values
            // can be read back as the app's own classes.
            bundle.classLoader = UsernameFragmentArgs::class.java.classLoader
            var _triggerSection: AuthTriggerSection
            if (bundle.containsKey("triggerSection")) {
                // For a present key the type must be Parcelable or Serializable, or an
                // UnsupportedOperationException is thrown; a key that is present but holds null
                // throws IllegalArgumentException, and only an absent key gets the default.
                if (Parcelable::class.java.isAssignableFrom(AuthTriggerSection::class.java) ||
                    Serializable::class.java.isAssignableFrom(AuthTriggerSection::class.java)) {
                    _triggerSection = bundle.get("triggerSection") as AuthTriggerSection? ?:
                            throw IllegalArgumentException("Argument \"triggerSection\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(AuthTriggerSection::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                _triggerSection = AuthTriggerSection.PROFILE
            }
            var _authMethod: AuthMethod
            // For example, a bundle holding only "triggerSection" yields that section together
            // with AuthMethod.NONE.
            if (bundle.containsKey("authMethod")) {
                if (Parcelable::class.java.isAssignableFrom(AuthMethod::class.java) ||
                    Serializable::class.java.isAssignableFrom(AuthMethod::class.java)) {
                    _authMethod = bundle.get("authMethod") as AuthMethod? ?:
                            throw IllegalArgumentException("Argument \"authMethod\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(AuthMethod::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                _authMethod = AuthMethod.NONE
            }
            return UsernameFragmentArgs(_triggerSection, _authMethod)
        }
    }
}
