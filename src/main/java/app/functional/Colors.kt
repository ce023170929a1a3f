package app.functional

import androidx.compose.ui.graphics.Color

/**
 * The colour of a "#RRGGBB" / "#AARRGGBB" string; gray when it can't be parsed.
 */
fun Color.Companion.fromHex(hex: String?): Color =
    try {
        Color(android.graphics.Color.parseColor(hex))
    } catch (e: Exception) {
        Gray
    }
