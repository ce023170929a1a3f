package logging

import app.bundle.BaseModel
import app.bundle.JsonSerializable

/**
 * Sink for messages and events. CompositeLogger forwards each call to several of these.
 */
interface Logger {

    fun logMessage(message: String)

    fun logEvent(event: BaseModel)

    fun logIfEnabled(event: JsonSerializable)

    /** Names callers use for [logIfEnabled] and [logEvent]. */
    fun track(event: JsonSerializable) = logIfEnabled(event)
    fun log(event: JsonSerializable) = logIfEnabled(event)
    fun logEvent2(event: JsonSerializable) = logIfEnabled(event)
    fun logEvent2(event: BaseModel) = logEvent(event)

    companion object {
        /** Debug log line, see [AppLog]. */
        fun log(message: String) = AppLog.log(message)
    }

}
