/*
 * Reacts to Facebook SDK access-token changes by starting a Facebook sign-in on the login
 * fragment's view model. It acts only on a non-null token whose expiry is not before the current
 * time and whose token string is non-null. The call runs in the view model's scope on its
 * dispatcher, with the username and trigger section taken from the fragment's arguments.
 */
package app.auth2

import androidx.lifecycle.viewModelScope
import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.solvirex.tacter.tft.auth.LoginFragment
import kotlinx.coroutines.launch
import java.util.Date

class LoginSessionListener(private val loginFragment: LoginFragment) :
        AccessTokenTracker() {
    override fun onCurrentAccessTokenChanged(
        oldAccessToken: AccessToken?,
        currentAccessToken: AccessToken?
    ) {
        if (currentAccessToken != null) {
            val expirationDate = currentAccessToken.expires
            val currentDate = Date()

            if (!currentDate.after(expirationDate)) {
                // User is logged in with a valid access token
                if (currentAccessToken.token != null) {
                    val viewModel = loginFragment.viewModel
                    val token = currentAccessToken.token
                    val username=loginFragment.args.username
                    val triggerSectionName=loginFragment.args.triggerSection

                    viewModel.viewModelScope.launch(viewModel.dispatcher) {
                        viewModel.signInWithFacebook(username,token,triggerSectionName) }
                }
            }
        }
    }
}
