/*
 * Joins BasicAnalyticsEvent with BundleSerializable, takes the bundle and JSON that
 * BundleSerializable builds from fields, and always reports itself enabled.
 */
package app.bundle

import android.os.Bundle
import org.json.JSONObject

interface BundleJsonModel : BasicAnalyticsEvent, BundleSerializable {

    override val bundle: Bundle
        get() = super<BundleSerializable>.bundle

    override fun toJsonObject(): JSONObject {
        return super<BundleSerializable>.toJsonObject()
    }

    override val isEnabled: Boolean
        get() = true
}
