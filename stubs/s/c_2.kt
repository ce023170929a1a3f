package s

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/** Adapter for the minified name `s.c_2` (androidx.compose.ui.text.TextStyle): c = TextStyle(color, fontSize). */
object c_2 {
    @JvmStatic
    fun c(color: Color, fontSize: TextUnit): TextStyle = TextStyle(color = color, fontSize = fontSize)
}
