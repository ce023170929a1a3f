/*
 * Bridges a Play services Task completion into a suspended coroutine, resuming it with a
 * SignInResult: the token on success, an Error otherwise. Each branch resumes exactly once.
 */
package app.settings

import app.auth2.SignInResult
import app.auth2.UsernameError
import app.auth2.toUsernameError
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PushTokenListener<TResult> constructor(
    messagingClient: MessagingClient,
    private val continuation: Continuation<SignInResult>
) :
    OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            // The cast requires TResult to be String; any other result type throws
            // ClassCastException.
            val token = task.result as String?

            if (token == null) { // The task result may be null
                // A successful task with no token is reported as OperationNotAllowedError.
                continuation.resume(
                    SignInResult.Error(UsernameError.OperationNotAllowedError)
                )
            } else {
                continuation.resume(
                    SignInResult.SignInEvent.Token(
                        token
                    )
                )
            }
        } else {
            continuation.resume(
                SignInResult.Error(task.exception.toUsernameError())
            )
        }
    }
}
