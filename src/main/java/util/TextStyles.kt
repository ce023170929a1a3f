package util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import typography.createBoldFontStyle
import typography.createRegularFontStyle

/** Regular text in the app font (see typography). */
fun plainTextStyle(color: Color, fontSize: TextUnit): TextStyle = createRegularFontStyle(color, fontSize)

/** Bold text in the app font (see typography). */
fun strongTextStyle(color: Color, fontSize: TextUnit): TextStyle = createBoldFontStyle(color, fontSize)
