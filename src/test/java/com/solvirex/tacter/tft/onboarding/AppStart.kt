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
import org.robolectric.android.controller.ActivityController
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The app's start as Android runs it, and the waits its background answers need. */
internal object AppStart {
    val app: Application get() = ApplicationProvider.getApplicationContext()
    val prefs get() = app.getSharedPreferences("tacter-sharedprefs", Context.MODE_PRIVATE)

    /** The backend stand-in and Firebase's start-up provider, as StartTest sets them up. */
    fun providers() {
        // A first run: nobody signed in (the sign-in stand-in keeps its accounts for the JVM).
        FirebaseAuth.getInstance().signOut()
        opened.clear()
        TestBackend.url
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
    }

    /**
     * Runs the main looper until [value] is not null (sign-in and backend answer on other threads):
     * at least 400 steps and 30 s of real time, as a loaded machine answers late.
     */
    fun <T> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        var steps = 0
        while (steps++ < 400 || System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing came")
    }

    fun awaitTrue(cond: () -> Boolean) = await { if (cond()) true else null }

    private val opened = mutableListOf<ActivityController<out Activity>>()

    /**
     * The next activity [from] starts. Activities that finished are then destroyed, as Android
     * does, so their screens start nothing more.
     */
    fun next(from: Activity): Intent = await { shadowOf(from).nextStartedActivity }.also {
        opened.filter { it.get().isFinishing }.forEach { opened.remove(it); it.pause().stop().destroy() }
    }

    /** Starts the manifest's launcher (the splash) and returns the intent it hands on. */
    fun start(): Intent {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The splash may hand on more than once (one start per auth state it sees); the first counts.
        return next(open(intent)).also { shadowOf(app).clearNextStartedActivities() }
    }

    /** Signs the current user out as a log-out does (test set-up); the app's start signs in anonymously. */
    fun anonymous() {
        FirebaseAuth.getInstance().signOut()
        prefs.edit().remove("username").commit()
        start()
    }

    /** Creates and resumes the activity that [intent] names. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> open(intent: Intent): A =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<A>, intent).setup().also { opened += it }.get()

    /** A backend call with [token] (test set-up and checks); returns the JSON answer. */
    fun backend(method: String, path: String, token: String, body: String? = null): String {
        val c = URL(TestBackend.url + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", token)
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.bufferedReader().readText()
    }

    fun token(): String = FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token!!

    /** The signed-in user's profile as the backend keeps it (raw JSON). */
    fun backendProfile(): String = backend("GET", "v1/users/profile", token())

    /** An email account, signed in, known to the backend under [username], with [linked] TFT summoners. */
    fun registeredUser(email: String, username: String, vararg linked: String) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1")
        backend("POST", "v1/users/identify", token(), """{"platform":"Android","appVersion":"5.3.2","username":"$username"}""")
        linked.forEach { backend("PUT", "tft/v1/users/linked-summoners/$it", token()) }
        prefs.edit().putString("username", username).commit()
    }
}
