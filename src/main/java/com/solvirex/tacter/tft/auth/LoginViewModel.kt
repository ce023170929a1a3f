package com.solvirex.tacter.tft.auth

import androidx.lifecycle.ViewModel
import analytics.AuthEvent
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
    private val repository: AuthRepository,
    private val dispatcher: CoroutineDispatcher,
    private val analyticsTracker: Logger
    ) : ViewModel() {
    val state = MutableStateFlow<UsernameState>(UsernameState.Idle)
    /**
     * This flow has no replay or buffer. Emit suspends until the current collectors take the
     * failure, and a failure emitted with no collector is dropped.
     */
    val events = MutableSharedFlow<SignInFailure>()

    /**
     * There is one id per ViewModel instance. The will-sign-up and signed-up events share it so
     * they can be matched.
     */
    val sessionId = UUID.randomUUID().toString()

    fun trackAuthStarted(username: String?, authMethod: AuthMethod) {
        // A null username is logged as an empty string. The same applies in trackAuthResult.
        analyticsTracker.logIfEnabled(AuthEvent.UserWillSignUpEvent(userName = username ?: "", authMethod = authMethod, sessionId = sessionId))
    }

    private suspend fun emitAction(action: UsernameError) {
        // Any UsernameError not listed maps to UnknownException carrying its toString().
        when (action) {
            is UsernameError.InvalidPasswordError ->
            events.emit(SignInFailure.PasswordFailure.Unauthorized)

            is UsernameError.TooManyRequestsError ->
                events.emit(SignInFailure.PasswordFailure.Unverified)

            is UsernameError.EmailInUseError ->
                events.emit(SignInFailure.PasswordFailure.Locked)


            is UsernameError.InvalidEmailError ->
                events.emit(SignInFailure.PasswordFailure.Blocked)

            else -> events.emit(SignInFailure.PasswordFailure.UnknownException(action.toString()))
        }
    }

    private fun onSignedIn(username: String?) {
        analyticsTracker.identify(username)
        state.value = UsernameState.Validated
    }

    private fun selectAuthMethod(method: AuthMethod) {
        state.value = UsernameState.UsernameEmpty(method)
    }

    fun resetState() {
        state.value = UsernameState.Submitting
    }

    private fun trackAuthResult(username: String?, section: AuthTriggerSection, method: AuthMethod, userState: UsernameState) {
        analyticsTracker.logUiEvent(UiEvent.LoadingEvent(true))
        // The Submitting state is reported as a login. Every other state is reported as a sign-up.
        when (userState) {
            is UsernameState.Submitting ->
                analyticsTracker.logIfEnabled(AuthEvent.UserLoggedInEvent(userName = username ?: "", authMethod = method, section = section))

            else ->
                analyticsTracker.logIfEnabled(AuthEvent.UserSignedUpEvent(userName = username ?: "", authMethod = method, section = section, sessionId = sessionId))
        }
    }
}
