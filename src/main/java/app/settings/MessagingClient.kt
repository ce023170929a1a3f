package app.settings

import app.auth2.SignInResult
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.suspendCoroutine

/**
 * Only exposes the FirebaseMessaging instance; adds no behaviour.
 */
class MessagingClient(val messaging: FirebaseMessaging) {
    /**
     * The device's push token as a Token event, or an Error when the token can't be had.
     */
    suspend fun getPushToken(): SignInResult = suspendCoroutine { continuation ->
        messaging.token.addOnCompleteListener(PushTokenListener<String>(this, continuation))
    }
}
