/*
 * Drives the login and sign-up screen: the current UsernameState lives in a StateFlow and one-off
 * sign-in failures go out through a SharedFlow. Each screen action first logs a will-sign-up
 * analytics event, then launches the matching app.auth2 sign-in step on the injected dispatcher
 * with this view model as receiver. Those steps report back through emitAction, onSignedIn and
 * trackAuthResult. sessionId ties the funnel events of one view model instance together.
 */
package com.solvirex.tacter.tft.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.forgotPassword
import app.auth2.registerWithEmailAndPassword
import app.auth2.signInWithEmailAndPassword
import app.auth2.signInWithFacebook
import app.auth2.signInWithGoogle
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import kotlinx.coroutines.launch
import analytics.AuthEvent
import analytics.UserIdentifiedEvent
import app.auth2.AuthRepository
import app.auth2.SignInFailure
import app.auth2.UsernameError
import app.auth2.UsernameState
import com.solvirex.tacter.tft.platform.analytics.events.AuthMethod
import com.solvirex.tacter.tft.platform.analytics.events.AuthTriggerSection
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger
import ui.UiEvent

@HiltViewModel
class LoginViewModel @Inject constructor(
    internal val repository: AuthRepository,
    internal val dispatcher: CoroutineDispatcher,
    private val analyticsTracker: Logger
    ) : ViewModel() {
    val state = MutableStateFlow<UsernameState>(UsernameState.Idle)
    /**
     * With the default settings there is no replay, so a failure emitted while nothing collects is
     * lost rather than delivered later.
     */
    val events = MutableSharedFlow<SignInFailure>()

    /**
     * Created once per view model, so every will-sign-up and signed-up event from this screen
     * instance carries the same funnelId.
     */
    val sessionId = UUID.randomUUID().toString()

    fun trackAuthStarted(username: String?, authMethod: AuthMethod) {
        analyticsTracker.logIfEnabled(AuthEvent.UserWillSignUpEvent(username = username ?: "", authMethod = authMethod, funnelId = sessionId))
    }

    /**
     * Each listed error maps to one fixed PasswordFailure; any other error becomes
     * UnknownException carrying the error's toString text.
     */
    internal suspend fun emitAction(action: UsernameError) {
        when (action) {
            is UsernameError.InvalidPasswordError ->
            events.emit(SignInFailure.PasswordFailure.Unauthorized)

            is UsernameError.TooManyRequestsError ->
                events.emit(SignInFailure.PasswordFailure.Unverified)

            is UsernameError.EmailAlreadyInUseException ->
                events.emit(SignInFailure.PasswordFailure.Locked)


            is UsernameError.InvalidEmailError ->
                events.emit(SignInFailure.PasswordFailure.Blocked)

            else -> events.emit(SignInFailure.PasswordFailure.UnknownException(action.toString()))
        }
    }

    /**
     * The identify event is logged only for a non-null username, but the state becomes Validated
     * either way.
     */
    internal fun onSignedIn(username: String?) {
        username?.let { analyticsTracker.logEvent2(UserIdentifiedEvent(it)) }
        state.value = UsernameState.Validated
    }

    internal fun selectAuthMethod(method: AuthMethod) {
        state.value = UsernameState.UsernameEmpty(method)
    }

    fun resetState() {
        // trackAuthResult reads Submitting as a login, so after this call results are logged as
        // logins instead of sign-ups.
        state.value = UsernameState.Submitting
    }

    /**
     * The state decides the event: Submitting logs UserLoggedInEvent, while any other state, for
     * example Idle or Validated, logs UserSignedUpEvent with the funnel id. A null username is
     * logged as an empty string.
     */
    internal fun trackAuthResult(username: String?, section: AuthTriggerSection, method: AuthMethod, userState: UsernameState) {
        analyticsTracker.logMessage(UiEvent.LoadingEvent(true).toString())
        when (userState) {
            is UsernameState.Submitting ->
                analyticsTracker.logIfEnabled(AuthEvent.UserLoggedInEvent(username = username ?: "", authMethod = method, trigger = section))

            else ->
                analyticsTracker.logIfEnabled(AuthEvent.UserSignedUpEvent(username = username ?: "", authMethod = method, trigger = section, funnelId = sessionId))
        }
    }

    /**
     * The screen's actions, each handed to the sign-in steps in app.auth2 on the view model's
     * dispatcher. A Google result without a token (cancelled or failed) changes nothing.
     */
    fun handleGoogleSignInResult(token: String?, section: AuthTriggerSection) {
        if (token == null) return
        trackAuthStarted(null, AuthMethod.GOOGLE)
        viewModelScope.launch(dispatcher) { signInWithGoogle(null, token, section) }
    }

    fun loginWithFacebook(fragment: LoginFragment, callbackManager: CallbackManager) {
        // The callback is registered before logInWithReadPermissions starts the login, so the
        // result delivered through callbackManager reaches it.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                trackAuthStarted(null, AuthMethod.FACEBOOK)
                viewModelScope.launch(dispatcher) {
                    // The trigger section is read from the fragment's arguments when the login
                    // succeeds, not when this method is called.
                    signInWithFacebook(null, result.accessToken.token, fragment.args.triggerSection)
                }
            }

            // A cancelled Facebook login emits no failure and leaves the state unchanged.
            override fun onCancel() = Unit

            override fun onError(error: FacebookException) {
                // Launched without the dispatcher, so the failure is emitted on viewModelScope's
                // default dispatcher.
                viewModelScope.launch { emitAction(UsernameError.UnknownError(error.message)) }
            }
        })
        LoginManager.getInstance().logInWithReadPermissions(fragment, callbackManager, listOf("email", "public_profile"))
    }

    fun sendPasswordReset(email: String) {
        // No analytics event is logged for a password reset.
        viewModelScope.launch(dispatcher) { email.forgotPassword(this@LoginViewModel) }
    }

    fun submitSignIn(email: String, password: String, section: AuthTriggerSection) {
        // Sign-in logs with a null username, while sign-up passes the entered one; both are tagged
        // PASSWORD.
        trackAuthStarted(null, AuthMethod.PASSWORD)
        viewModelScope.launch(dispatcher) { signInWithEmailAndPassword(email, password, section) }
    }

    fun submitSignUp(email: String, password: String, username: String?, section: AuthTriggerSection) {
        trackAuthStarted(username, AuthMethod.PASSWORD)
        viewModelScope.launch(dispatcher) { registerWithEmailAndPassword(email, password, username, section) }
    }
}
