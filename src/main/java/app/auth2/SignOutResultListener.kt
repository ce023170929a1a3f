/*
 * Resumes a continuation with Cancelled when any Firebase task succeeds and with a mapped error
 * when it fails, ignoring the task's result value.
 */
package app.auth2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * forgotPassword uses it with Void for the reset email task.
 */
class SignOutResultListener<TResult>(
    private val continuation: Continuation<SignInResult>
): OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            continuation.resume(
                SignInResult.SignInEvent.Cancelled
            )
        }
        else continuation.resume(
            SignInResult.Error(
                task.exception.toUsernameError()
            )
        )
    }
}
