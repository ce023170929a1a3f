package com.solvirex.tacter.tft

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.solvirex.tacter.tft.testing.TestBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's start under Robolectric (its host here), as the README says: the backend stand-in runs,
 * Robolectric creates TacterApp, then the manifest's launcher activity is started; each activity it
 * hands on to is started in turn. Prints the texts on the screen it lands on and writes
 * target/screenshots/launch.png.
 *   mvn -q test -Dtest=LaunchMain [-Dlaunch.millis=30000]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchMain {
    @Test
    fun launch() {
        println("Backend stand-in: ${TestBackend.url}")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Android creates the manifest's content providers at process start; Robolectric leaves
        // Firebase's start-up provider to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        var millis = (System.getProperty("launch.millis") ?: "30000").toLong()
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            println("Starting ${cls.name}")
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            // Waits up to launch.millis of real time for the launcher to hand on (the splash waits
            // for the sign-in, which answers on a background thread, late on a busy machine), then
            // lets the screen it hands on to settle for 3 s.
            val end = System.currentTimeMillis() + millis
            millis = 3000
            intent = null
            var steps = 0
            while (steps++ < 30 || System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                intent = shadowOf(activity).nextStartedActivity ?: run { Thread.sleep(20); null }
                if (intent != null) break
            }
        }
        val decor = activity!!.window.decorView
        println("Landed on ${activity.javaClass.name}; texts:")
        fun dump(v: View) {
            if (v is TextView && v.isShown && v.text.isNotBlank()) println("  \"${v.text}\"")
            // Compose screens: the texts of the root's semantics tree.
            fun dumpSemantics(n: SemanticsNode) {
                n.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  \"$it\"") }
                n.children.forEach(::dumpSemantics)
            }
            if (v is RootForTest) dumpSemantics(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i))
        }
        dump(decor)
        val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bmp))
        val out = File("target/screenshots/launch.png").apply { parentFile.mkdirs() }
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${out.absolutePath}")
    }
}
