/*
 * Signs the app user in and out through the Firebase auth manager and then registers each session
 * with the backend. Every sign-in path except the anonymous one first reads the current ID token
 * as the anonymous token. It then signs in and hands the outcome to handleSignInResult, which
 * calls updateUserData when sign-in succeeded or started. updateUserData sends a UserIdentifyDto
 * built by getUserData with a fresh ID token, then stores the returned username and user ID.
 * logOut clears that stored state and ends by opening a new anonymous session.
 */
package app.auth2

import app.settings.CountryResolver
import app.settings.LanguageProvider
import app.settings.MessagingClient
import app.settings.ProfileStore
import app.settings.UserIdStore
import app.settings.UsernameProvider
import com.solvirex.tacter.tft.auth.dtos.UserIdentifyDto
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.GoogleAuthProvider
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.flow.Flow
import logging.Logger
import purchase.PurchaseManager
import timber.log.Timber
import arrow.core.Either
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.suspendCoroutine

class AuthRepository @Inject constructor(
    private val api: LoginErrorMapper,
    val authDataSource: FirebaseAuthManager,
    private val subscriptionStatusStateHolder: PurchaseManager,
    private val localeProvider: LanguageProvider,
    private val userDataSource: MessagingClient,
    private val usernameProvider: UsernameProvider,
    private val userPreferences: ProfileStore,
    private val sessionCache: UserIdStore,
    private val deviceIdProvider: CountryResolver,
    private val analyticsTracker: Logger,
) {
    /**
     * Each read delegates to observeAuthState, so nothing is cached here.
     */
    val authState: Flow<AuthState>
        get() = authDataSource.observeAuthState()

    suspend fun logOut() {
        // Local username and user ID are cleared before the Firebase sign-out, so the anonymous
        // session started below begins with no stored identity.
        userPreferences.preferencesManager.prefs.edit().putString("username", null).apply()
        sessionCache.saveUserId(null)
        authDataSource.auth.signOut()

        // Purchases.sharedInstance throws UninitializedPropertyAccessException when purchases were
        // never configured; the error is only logged so logout still reaches the anonymous
        // sign-in.
        try {
            Purchases.sharedInstance.reset()
        } catch (e: UninitializedPropertyAccessException) {
            Timber.e(e)
        }

        // Fall back to an anonymous session after logging out
        signInAnonymously()
    }

    /**
     * Passes a null anonymousToken, so updateUserData stores the result but skips the purchases
     * identify and analytics call.
     */
    suspend fun signInAnonymously(): SignInResult {
        // suspendCoroutine suspends until SignInTaskListener resumes it from the Task completion
        // callback.
        val loginResponse = suspendCoroutine<SignInResult> { continuation ->
            authDataSource.auth.signInAnonymously()
                .addOnCompleteListener(SignInTaskListener(continuation))
        }

        return handleSignInResult(loginResponse, null, null)
    }

    suspend fun signInWithGoogle(
        token: String,
        username: String?
    ): SignInResult {
        // Read before signing in, so the token belongs to the session being replaced; it is null
        // when getIdToken yields no Token event.
        val anonymousToken = getAnonymousToken()
        val loginResponse =
            authDataSource.signInWithCredential(GoogleAuthProvider.getCredential(token, null))

        return handleSignInResult(loginResponse, username, anonymousToken)
    }

    suspend fun signInWithFacebook(
        token: String,
        username: String?
    ): SignInResult {
        val anonymousToken = getAnonymousToken()
        val loginResponse =
            authDataSource.signInWithCredential(FacebookAuthProvider.getCredential(token))

        return handleSignInResult(loginResponse, username, anonymousToken)

    }

    suspend fun signInUserWithEmailAndPassword(
        email: String,
        password: String
    ): SignInResult {
        val anonymousToken = getAnonymousToken()
        val loginResponse = suspendCoroutine<SignInResult> { continuation ->
            authDataSource.auth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(SignInResultListener(authDataSource, email, continuation))
        }

        // No username is given here, so getUserData falls back to the one from usernameProvider.
        return handleSignInResult(loginResponse, null, anonymousToken)
    }

    suspend fun createUserWithEmailAndPassword(
        email: String,
        password: String,
        username: String?
    ): SignInResult {
        val anonymousToken = getAnonymousToken()
        val loginResponse = suspendCoroutine<SignInResult> { continuation ->
            authDataSource.auth.createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener(SignInResultListener(authDataSource, email, continuation))
        }

        return handleSignInResult(loginResponse, username, anonymousToken)
    }

    suspend fun handleSignInResult(
        event: SignInResult,
        username: String?,
        anonymousToken: String?
    ): SignInResult {
        // Both Succeeded and Started lead to the backend identify call; any other event, such as a
        // failure, is returned unchanged.
        return when (event) {
            is SignInResult.SignInEvent.Succeeded -> {
                updateUserData(username, anonymousToken)
            }
            is SignInResult.SignInEvent.Started -> {
                updateUserData(username, anonymousToken)
            }
            else -> event
        }
    }

    suspend fun checkUsernameAvailable(username: String): SignInResult {
        val event = authDataSource.getIdToken()
        // When getIdToken yields anything but a Token, that event is returned as the result
        // instead of a username lookup.
        if (event is SignInResult.SignInEvent.Token) {
            return suspendCoroutine { continuation ->
                api.backend.getUserByUsername(event.token, username)
                    .enqueue(ResultCallback(continuation, username, api))
            }
        }
        return event
    }

    suspend fun updateUserData(
        username: String?,
        anonymousToken: String?
    ): SignInResult {
        val event = authDataSource.getIdToken()

        if (event is SignInResult.SignInEvent.Token) {
            val userData = getUserData(username, anonymousToken)

            // LoginResponseCallback turns the backend reply into a SignInResult and resumes the
            // coroutine with it.
            val result = suspendCoroutine<SignInResult> { continuation ->
                api.backend.identifyUser(event.token, userData)
                    .enqueue(LoginResponseCallback(continuation, api))
            }

            if (result is SignInResult.SignInEvent.UserUpdated) {
                val userName = result.username
                // A null or empty username from the backend stores nothing and asks the caller for
                // confirmation.
                if (userName.isNullOrEmpty()) {
                    return SignInResult.SignInEvent.ConfirmationRequired
                }

                userPreferences.preferencesManager.prefs.edit().putString("username", userName).apply()
                sessionCache.saveUserId(result.userId)

                // Only non-anonymous sign-ins that had a prior token reach here; the backend user
                // ID then becomes the purchases and analytics identity.
                if (anonymousToken != null) {
                    try {
                        Purchases.sharedInstance.identify(result.userId)
                    } catch (e: UninitializedPropertyAccessException) {
                        Timber.e(e)
                    }

                    analyticsTracker.logMessage(result.userId)
                }
            }
            // Results other than UserUpdated are passed back without touching stored state.
            return result
        }
        return event
    }

    /**
     * Keeps a chosen username on the device only; getUserData sends it with the next identify call
     * (the account is made later, on the register view).
     */
    fun saveUsername(username: String) {
        userPreferences.preferencesManager.prefs.edit().putString("username", username).apply()
    }

    /**
     * Yields null whenever getIdToken returns an event other than Token.
     */
    suspend fun getAnonymousToken(): String? = authDataSource.getIdToken()
        .let { event -> (event as? SignInResult.SignInEvent.Token)?.token }

    /**
     * Returns an empty string when no Firebase user is signed in.
     */
    fun getCurrentUserId(): String = authDataSource.auth.currentUser?.uid ?: ""

    suspend fun getUserData(
        username: String?,
        anonymousToken: String?
    ): UserIdentifyDto {
        // A Left from the language provider falls back to the device default locale's language
        // code.
        val language = when (val res = localeProvider.getConfiguredLanguage()) {
            is Either.Right -> res.value.code
            is Either.Left -> Locale.getDefault().language
        }

        // The push token is null unless getPushToken returns a Token event.
        val token =
            (userDataSource.getPushToken() as? SignInResult.SignInEvent.Token)?.token
        // An explicit username wins; otherwise the stored one is used, and a Left gives null.
        val localUsername = username
            ?: when (val res = usernameProvider.getUsername()) {
                is Either.Right -> res.value
                is Either.Left -> null
            }

        val countryCode = deviceIdProvider.getCountryCode()

        // An empty country code is sent as null rather than as an empty string.
        return UserIdentifyDto (
            platform = "Android",
            isPaid = subscriptionStatusStateHolder.isConnected(),
            appVersion = "5.3.2",
            lang = language,
            country = countryCode.ifEmpty { null },
            fcmToken = token,
            username = localUsername,
            anonymousToken = anonymousToken,
        )
    }
}
