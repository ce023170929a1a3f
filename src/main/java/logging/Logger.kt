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

    /** Name most callers use for [logIfEnabled]. */
    fun track(event: JsonSerializable) = logIfEnabled(event)

}
