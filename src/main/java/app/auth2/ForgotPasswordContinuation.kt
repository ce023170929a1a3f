/*
 * Sends a password reset email to the receiver string through the Firebase manager and reports the
 * outcome to the model as a SignInFailure event.
 */
package app.auth2

import com.solvirex.tacter.tft.auth.LoginViewModel
import kotlin.coroutines.suspendCoroutine

internal suspend fun String.forgotPassword(model: LoginViewModel) {
    if (isBlank()) model.events.emit(SignInFailure.CancelledFailure) else {
        // The cast assumes the repository's data source is FirebaseAuthManager; any other
        // implementation throws ClassCastException here.
        val authManager = (model.repository.authDataSource as FirebaseAuthManager)
        val result = suspendCoroutine<SignInResult> { continuation ->
            authManager.auth.sendPasswordResetEmail(this)
                .addOnCompleteListener(SignOutResultListener<Void>(continuation))
        }
        when (result) {
            is SignInResult.SignInEvent.Cancelled -> model.events.emit(
                SignInFailure.NetworkFailure
            )
            is SignInResult.Error -> model.events.emit(
                SignInFailure.TimeoutFailure
            )
            else -> { /*This case is Unreachable*/ }
        }
    }
}
