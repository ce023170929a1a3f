/*
 * Resumes a suspended sign-in when a Google Play services Task finishes. Success identifies with
 * the purchases SDK using a null ID and resumes with Succeeded. Failure resumes with an Error
 * built from the task's exception.
 */
package app.auth2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.revenuecat.purchases.Purchases
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SignInTaskListener<T>(private val continuation: Continuation<SignInResult>) :
  OnCompleteListener<T> {
  override fun onComplete(task: Task<T>) {
    if (task.isSuccessful) {
      PurchasesHelper.identify(Purchases.Companion, null)
      continuation.resume(SignInResult.SignInEvent.Succeeded)
    } else {
      continuation.resume(SignInResult.Error(task.exception.toUsernameError()))
    }
  }
}
