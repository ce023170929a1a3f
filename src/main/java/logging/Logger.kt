package logging

import app.bundle.BaseModel
import app.bundle.JsonSerializable
import analytics.UserIdentifiedEvent
import tracking.UserProperty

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
    fun update(property: UserProperty) = logEvent(property)

    /** Sets the analytics user id; log-out clears it with null. */
    fun clear(userId: String?) = logEvent(UserIdentifiedEvent(userId.orEmpty()))

    companion object {
        /** Debug log line, see [AppLog]. */
        fun log(message: String) = AppLog.log(message)
    }

}
