/*
 * Bridges a Google Play services Task to a suspended Facebook sign-in. On success it logs a
 * user-identified event, identifies userId with the purchases SDK and resumes with Succeeded. On
 * failure it resumes with an Error mapped from the task's exception.
 */
package app.auth2

import analytics.UserIdentifiedEvent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.revenuecat.purchases.Purchases
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class FacebookSignInTaskListener<T>(
    private val manager: FirebaseAuthManager,
    private val userId: String,
    private val continuation: Continuation<SignInResult>
) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        if (task.isSuccessful) {
            // Both calls happen before the resume, so they run before the suspended caller is
            // resumed.
            manager.analyticsTracker.logEvent2(UserIdentifiedEvent(userId))
            PurchasesHelper.identify(Purchases.Companion, userId)
            continuation.resume(SignInResult.SignInEvent.Succeeded)
        } else {
            continuation.resume(SignInResult.Error(task.exception.toUsernameError()))
        }
    }
}
