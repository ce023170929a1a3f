/*
 * Wraps the Google account chooser as an activity-result contract that yields an ID token or null.
 * createIntent reaches the Hilt singleton graph through an entry point, because this class is
 * built with no arguments, and returns the client's sign-in intent. parseResult then reads the
 * chosen account from the returned intent.
 */
package app.auth2

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * [ActivityResultContract] to prompt the user to select a Google account to Sign In.
 */
class GoogleSignInContract : ActivityResultContract<Unit, String?>() {

  @EntryPoint
  @InstallIn(SingletonComponent::class)
  interface GoogleLoginManagerEntryPoint {
    fun getLoginConfig(): GoogleSignInClient
  }

  override fun createIntent(context: Context, input: Unit): Intent {
    // Uses the application context because the entry point is installed in SingletonComponent.
    val loginConfig = EntryPoints.get(
      context.applicationContext,
      GoogleLoginManagerEntryPoint::class.java
    ).getLoginConfig()

    return loginConfig.signInIntent
  }

  override fun parseResult(resultCode: Int, intent: Intent?): String? {
    // Any result code other than RESULT_OK, such as a cancelled chooser, yields null.
    return if (resultCode == Activity.RESULT_OK) {
      val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
      try {
        val account = task.getResult(ApiException::class.java)
        account?.idToken
      } catch (e: ApiException) {
        null
      }
    } else null
  }
}
