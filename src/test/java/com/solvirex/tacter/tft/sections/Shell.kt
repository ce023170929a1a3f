package com.solvirex.tacter.tft.sections

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.settings.NavSection
import com.google.firebase.provider.FirebaseInitProvider
import com.solvirex.tacter.tft.testing.TestBackend
import deeplink.ActivityCallbacks
import deeplink.DeepLinkSdk
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the shell tests share: the process start as Android does it, and starting the sections screens. */
object Shell {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Backend stand-in and Firebase's start-up provider, as StartTest does. TacterApp starts the
     * deep-link SDK once per process; each Robolectric test has a new process-like app, so the SDK
     * is started for it here the same way.
     */
    fun startProcess() {
        TestBackend.url
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        DeepLinkSdk.instance = DeepLinkSdk(app).also {
            it.activityCallbacks = ActivityCallbacks()
            app.registerActivityLifecycleCallbacks(it.activityCallbacks)
        }
    }

    fun idle(steps: Int = 10) = repeat(steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(20)
    }

    /** The intent the splash starts the TFT sections with. */
    fun sectionsIntent(section: NavSection = NavSection.HOME): Intent =
        Intent(app, SectionsComposeActivity::class.java).putExtra("opening_section", section)

    fun <A : Activity> start(cls: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

    fun sections(intent: Intent = sectionsIntent()) = start(SectionsComposeActivity::class.java, intent)

    /** The fragment shown by the NavHostFragment in [containerId]. */
    fun shown(fm: FragmentManager, containerId: Int): Fragment? =
        (fm.findFragmentById(containerId) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    fun shown(activity: FragmentActivity, containerId: Int) = shown(activity.supportFragmentManager, containerId)

    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** Taps [toolbar]'s back arrow: the button that a toolbar holds only when it has a navigation icon. */
    fun tapBack(toolbar: Toolbar) =
        (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single().performClick()
}
