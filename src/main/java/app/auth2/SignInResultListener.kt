/*
 * Completes a Firebase task into a suspended SignInResult, identifying the user before resuming
 * when the task succeeds.
 */
package app.auth2

import analytics.UserIdentifiedEvent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.revenuecat.purchases.Purchases
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The userId comes from the constructor, not from the task result, so it must already be known
 * when the listener is built.
 */
class SignInResultListener<TResult>(
    private val manager: FirebaseAuthManager,
    private val userId: String,
    private val continuation: Continuation<SignInResult>
): OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            // Identify the new User at RevenueCat
            manager.analyticsTracker.logEvent2(UserIdentifiedEvent(userId = userId))
            PurchasesHelper.identify(Purchases.Companion, userId)
            // A success resumes with Started, not Succeeded.
            continuation.resume(SignInResult.SignInEvent.Started)
        } else continuation.resume(
            SignInResult.Error(
                task.exception.toUsernameError()
            )
        )
    }
}
