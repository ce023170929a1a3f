package app.bundle

import android.os.Bundle
import org.json.JSONObject

/**
 * An analytics event as the loggers hand it on: whether it is sent, and its values as a Bundle
 * and as JSON.
 */
interface BasicAnalyticsEvent {

    val isEnabled: Boolean

    val bundle: Bundle

    fun toJsonObject(): JSONObject
}
