/*
 * Keyed record with an enabled flag whose fields map converts to a JSONObject by default.
 */
package app.bundle

import org.json.JSONObject

interface JsonSerializable {

    val isEnabled: Boolean

    val key: String

    val fields: Map<String, Any?>

    fun toJsonObject(): JSONObject {
        val json = JSONObject()
        // A null value puts no key in the result.
        fields.forEach { (k, v) -> json.put(k, v) }

        return json
    }
}
