/*
 * Sends each logging call, in list order, to an Amplitude tracker and then a Firebase tracker,
 * both built once at construction from the application and its context.
 */
package logging

import analytics3.AmplitudeAnalytics
import analytics3.FirebaseAnalyticsTracker
import android.app.Application
import app.bundle.BaseModel
import app.bundle.JsonSerializable

class CompositeLogger(application: Application) : Logger {

    private val loggers: List<Logger>

    init {
        val context = application.applicationContext

        loggers = listOf(
            AmplitudeAnalytics(context, application),
            FirebaseAnalyticsTracker(),
        )
    }

    override fun logMessage(message: String) {
        loggers.forEach { it.logMessage(message) }
    }

    override fun logEvent(event: BaseModel) {
        loggers.forEach { it.logEvent(event) }
    }

    override fun logIfEnabled(event: JsonSerializable) {
        // The isEnabled check runs once here, so a disabled event reaches neither logger.
        if (event.isEnabled) {
            loggers.forEach { it.logIfEnabled(event) }
        }
    }
}
