package app.auth2

import androidx.lifecycle.viewModelScope
import com.solvirex.tacter.tft.auth.LoginFragment
import kotlinx.coroutines.launch
import java.util.Date

class LoginSessionListener(private val loginFragment: LoginFragment) :
        tb.e_2() {
    override fun a(
        oldAccessToken: tb.a_2?,
        currentAccessToken: tb.a_2?
    ) {
        if (currentAccessToken != null) {
            val expirationDate = currentAccessToken.C
            val currentDate = Date()

            // Date.after is strict, so a token exactly at its expiry instant is still used.
            if (!currentDate.after(expirationDate)) {
                // User is logged in with a valid access token
                if (currentAccessToken.x != null) {
                    val viewModel = loginFragment.viewModel
                    val token = currentAccessToken.x
                    val username=loginFragment.args.username
                    val triggerSectionName=loginFragment.args.triggerSection

                    // Launched in the login ViewModel's scope, so clearing that ViewModel cancels
                    // the sign-in.
                    viewModel.viewModelScope.launch(viewModel.dispatcher,
                        block = FacebookSignInCoroutine(viewModel,username,token,triggerSectionName))
                }
            }
        }
    }
}
