package com.solvirex.tacter.tft.onboarding

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.provider.FirebaseInitProvider
import com.solvirex.tacter.tft.testing.TestBackend
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The app's start as Android runs it, and the waits its background answers need. */
internal object AppStart {
    val app: Application get() = ApplicationProvider.getApplicationContext()
    val prefs get() = app.getSharedPreferences("tacter-sharedprefs", Context.MODE_PRIVATE)

    /** The backend stand-in and Firebase's start-up provider, as StartTest sets them up. */
    fun providers() {
        TestBackend.url
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
    }

    /** Runs the main looper until [value] is not null (sign-in and backend answer on other threads). */
    fun <T> await(value: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing came")
    }

    fun awaitTrue(cond: () -> Boolean) = await { if (cond()) true else null }

    /** The next activity [from] starts. */
    fun next(from: Activity): Intent = await { shadowOf(from).nextStartedActivity }

    /** Starts the manifest's launcher (the splash) and returns the intent it hands on. */
    fun start(): Intent {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return next(open(intent))
    }

    /** Creates and resumes the activity that [intent] names. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> open(intent: Intent): A =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<A>, intent).setup().get()

    /** The signed-in user's profile as the backend keeps it (raw JSON). */
    fun backendProfile(): String {
        val token = FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token
        val c = URL(TestBackend.url + "v1/users/profile").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", token)
        return c.inputStream.bufferedReader().readText()
    }
}
