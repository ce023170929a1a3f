package analytics3

import android.util.Log
import app.bundle.BaseModel
import app.bundle.JsonSerializable
import logging.Logger

/**
 * Stand-in base for the analytics SDK loggers (Amplitude, Firebase Analytics), which are not
 * served here: nothing is sent anywhere. Each message, event and user property is written to
 * the Android log under [tag] and kept in [recorded] for the run, so tests can read what the app
 * reported.
 */
abstract class RecordingLogger(private val tag: String) : Logger {

    val recorded: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    private fun record(line: String) {
        recorded += line
        Log.d(tag, line)
    }

    override fun logMessage(message: String) {
        record("message $message")
    }

    override fun logEvent(event: BaseModel) {
        record("property ${event.label}=${event.value} level=${event.level}")
    }

    override fun logIfEnabled(event: JsonSerializable) {
        if (event.isEnabled) {
            record("event ${event.key} ${event.toJsonObject()}")
        }
    }
}
