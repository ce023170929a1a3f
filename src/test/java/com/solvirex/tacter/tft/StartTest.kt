package com.solvirex.tacter.tft

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.solvirex.tacter.tft.sections.SectionsComposeActivity
import com.solvirex.tacter.tft.sections.onboarding.OnboardingActivity
import com.solvirex.tacter.tft.testing.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start as Android runs it: TacterApp, then the manifest's launcher activity (the splash). */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun providers() {
        TestBackend.url
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
    }

    /** Starts the launcher activity and returns the activity it hands on to. */
    private fun launch(): String? {
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val splash = Robolectric.buildActivity(cls, intent).setup().get()
        // The splash waits for the sign-in, which answers on a background thread.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(splash).nextStartedActivity?.let { return it.component?.className }
            Thread.sleep(100)
        }
        return null
    }

    @Test
    fun firstRunOpensOnboardingThenTheSections() {
        assertEquals(OnboardingActivity::class.java.name, launch())
        // The splash marks onboarding as shown, so the next start opens the sections screen.
        assertEquals(SectionsComposeActivity::class.java.name, launch())
    }
}
