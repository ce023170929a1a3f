/*
 * Wraps Firebase Auth callbacks into suspend functions and a Flow. Each suspend method registers a
 * one-shot completion listener and resumes its continuation once with a SignInResult. The flow
 * keeps an auth-state listener registered only while it is collected. A successful credential
 * sign-in also logs a user-identified event and identifies the user for purchases before the
 * caller resumes.
 */
package app.auth2

import analytics.UserIdentifiedEvent
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.revenuecat.purchases.Purchases
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import logging.Logger

class FirebaseAuthManager(internal val auth: FirebaseAuth, val analyticsTracker: Logger) :
    AuthManager {

    /**
     * Passing true forces a token refresh instead of returning a cached token. A successful task
     * with no token string is reported as OperationNotAllowedError, the same as having no
     * signed-in user.
     */
    suspend fun getIdToken(): SignInResult = suspendCoroutine { continuation ->
        val fbUser = auth.currentUser
        if (fbUser == null) {
            // Without a signed-in user there is no token to fetch
            continuation.resume(
                SignInResult.Error(
                    exception = UsernameError.OperationNotAllowedError
                )
            )
            // Returning here keeps the continuation from being resumed a second time, which would
            // throw IllegalStateException.
            return@suspendCoroutine
        }
        fbUser.getIdToken(true).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                task.result?.token?.let { token: String ->
                    continuation.resume(
                        SignInResult.SignInEvent.Token(
                            token = token
                        )
                    )
                } ?: continuation.resume(
                    SignInResult.Error(
                        exception = UsernameError.OperationNotAllowedError
                    )
                )
            } else continuation.resume(
                SignInResult.Error(
                    exception = task.exception.toUsernameError()
                )
            )
        }
    }

    /**
     * Propagates authentication state changes for as long as the flow is collected.
     */
    fun observeAuthState(): Flow<AuthState> = callbackFlow {
        val authHandler = AuthStateHandler(this)
        auth.addAuthStateListener(authHandler)
        // awaitClose suspends until the collector cancels and then detaches the listener.
        // callbackFlow requires this call, or it fails when the block ends.
        awaitClose { auth.removeAuthStateListener(authHandler) }
    }

    suspend fun signInWithCredential(credential: AuthCredential): SignInResult =
        suspendCoroutine { continuation ->
            // Sign-in with Credentials
            auth.signInWithCredential(credential).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val userId = task.result.user?.uid ?: ""

                    // Identify the new User at RevenueCat
                    analyticsTracker.logEvent2(UserIdentifiedEvent(userId))
                    PurchasesHelper.identify(Purchases.Companion, userId)

                    continuation.resume(SignInResult.SignInEvent.Succeeded)
                } else continuation.resume(
                    SignInResult.Error(
                        exception = task.exception.toUsernameError()
                    )
                )
            }
        }

}
