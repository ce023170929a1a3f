package com.solvirex.tacter.tft.sections

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.RemoteMessage
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.auth.TacterFirebaseMessagingService
import com.solvirex.tacter.tft.sections.Shell.app
import com.solvirex.tacter.tft.testing.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** Push: a data message becomes a notification whose tap opens its target; a new token updates the user. */
@RunWith(RobolectricTestRunner::class)
class TacterFirebaseMessagingServiceTest {
    @Before
    fun process() = Shell.startProcess()

    private fun service() = Robolectric.buildService(TacterFirebaseMessagingService::class.java).create().get()

    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build()

    @Test
    fun aMetaCompositionPushOpensTheCompositionOnTap() {
        service().onMessageReceived(message(
            "title" to "Lumen Arcanists", "targetType" to "TFT_META_COMP",
            "targetPk" to "guide-lumen-arcanists", "compDescription" to "Now S tier",
        ))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("DefaultTacterChannel", notification.channelId)
        assertEquals("Lumen Arcanists", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Now S tier", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // The tap starts the sections screen with the intent the service put in the notification.
        val activity = Shell.sections(shadowOf(notification.contentIntent).savedIntent)
        val entry = activity.navHolder.currentController.currentBackStackEntry!!
        assertEquals(R.id.compositionDetailsFragment, entry.destination.id)
        assertEquals("guide-lumen-arcanists", entry.arguments!!.getString("teamPk"))
        assertEquals("Lumen Arcanists", entry.arguments!!.getString("teamName"))

        // A message without data posts nothing; a later one, for an unknown target, replaces the
        // notification and its tap opens the screen as it was (not the earlier composition).
        service().onMessageReceived(message())
        assertEquals(1, shadowOf(manager).allNotifications.size)
        service().onMessageReceived(message("title" to "News", "targetType" to "UNKNOWN"))
        val other = Shell.sections(shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent)
        assertEquals(R.id.homeFragment, other.navHolder.currentController.currentDestination!!.id)
    }

    @Test
    fun aNewTokenIdentifiesTheUserAtTheBackend() {
        val auth = FirebaseAuth.getInstance()
        auth.signOut() // a new anonymous user, not one an earlier test identified
        auth.signInAnonymously() // the sign-in stand-in's tasks are complete when returned
        val token = auth.currentUser!!.getIdToken(false).result.token!!
        fun profileStatus() = (URL(TestBackend.url + "v1/users/profile").openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Authorization", token) }.responseCode
        assertEquals(404, profileStatus())

        service().onNewToken("fcm-token-1")
        var status = 404
        repeat(40) { if (status != 200) { Shell.idle(1); status = profileStatus() } }
        assertEquals(200, status)
    }
}
