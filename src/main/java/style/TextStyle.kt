package style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import typography.createRegularFontStyle

/** Regular text in the app font (see typography). */
fun textStyle(color: Color, fontSize: TextUnit): TextStyle = createRegularFontStyle(color, fontSize)
