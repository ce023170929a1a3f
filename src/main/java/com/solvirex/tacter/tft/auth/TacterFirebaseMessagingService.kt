/*
 * Turns incoming data messages into a notification that opens SectionsComposeActivity with the
 * target's type, key and title, and can attach a large image fetched by URL. Every message reuses
 * notification id 1000 and request code 2000, so a new one replaces the one shown before. A token
 * refresh launches a user-data update in a coroutine scope that lives as long as the service and
 * is cancelled in onDestroy.
 */
package com.solvirex.tacter.tft.auth

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import app.auth2.AuthRepository
import app.auth2.BaseHiltMessagingService
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.sections.SectionsComposeActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ExecutionException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import push.NotificationType
import push.TargetType

@AndroidEntryPoint
class TacterFirebaseMessagingService: BaseHiltMessagingService() {

    @Inject lateinit var authRepository: AuthRepository

    /**
     * A SupervisorJob keeps one failed update from cancelling other coroutines in the scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data

        // Messages with an empty data map show nothing here.
        if (data.isNotEmpty()) {
            val title = data["title"] ?: ""
            val imageUrl = data["imageUrl"]
            // A missing key or a name the enum does not define gives UNKNOWN.
            val notificationType = data["notificationType"]?.let { runCatching { NotificationType.valueOf(it) }.getOrNull() } ?: NotificationType.UNKNOWN
            val targetType = data["targetType"]?.let { runCatching { TargetType.valueOf(it) }.getOrNull() } ?: TargetType.UNKNOWN
            val targetPk = data["targetPk"] ?: ""
            val contentText = data["compDescription"]

            val intent = Intent(this, SectionsComposeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // The extra named notificationType carries the target type's name, for example
                // UNKNOWN when targetType is missing or not a defined name.
                putExtra("notificationType", targetType.name)
                putExtra("composition", targetPk)
                putExtra("notificationTitle", title)
            }

            // Create a PendingIntent to open your custom activity
            val pendingIntent = PendingIntent.getActivity(this, 2000, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

            // Build the notification
            val builder = NotificationCompat.Builder(this, "DefaultTacterChannel")
                .setSmallIcon(R.drawable.ic_tacter_logo)
                .setContentTitle(title)
                .setContentText(contentText)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

            // If the image URL is not null, load the image
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Glide's get() blocks until the image loads, which works because onMessageReceived
            // runs off the main thread. An interrupted or failed load uses the app logo instead,
            // and any other exception is not caught here.
            if (imageUrl != null) {
                try {
                    // Load the image using Glide
                    val bitmap: Bitmap = Glide.with(applicationContext)
                        .asBitmap()
                        .load(imageUrl)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get()
                    builder.setLargeIcon(bitmap)
                } catch (e: InterruptedException) {
                    val bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_tacter_logo)
                    builder.setLargeIcon(bitmap)
                } catch (e: ExecutionException) {
                    val bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_tacter_logo)
                    builder.setLargeIcon(bitmap)
                }
            }

            // Create a notification channel for Android O and higher
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A channel must exist before notify on Android O and later; creating it again
                // with the same id does not add a second one.
                val channel = NotificationChannel(
                    "DefaultTacterChannel",
                    "Default Tacter Notification Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }

            // Show the notification
            notificationManager.notify(1000, builder.build())
        }
    }

    override fun onNewToken(token: String) {
        // onNewToken passes nulls for both arguments of updateUserData, and the coroutine runs on
        // the main dispatcher.
        scope.launch(job) { authRepository.updateUserData(null, null) }
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops a pending user-data update once the service goes
        // away.
        scope.cancel()
        super.onDestroy()
    }
}
