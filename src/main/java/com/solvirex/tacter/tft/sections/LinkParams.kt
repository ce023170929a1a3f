package com.solvirex.tacter.tft.sections

import org.json.JSONObject

/**
 * The string under [key] of the link parameters, or null when the key is missing or null.
 */
fun JSONObject.stringOrNull(key: String): String? =
    if (has(key) && !isNull(key)) optString(key) else null
