package app.ui.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import typography.createBoldFontStyle
import typography.createFontStyle
import typography.createRegularFontStyle

/** Body text: regular, in the app font (see typography). */
fun bodyTextStyle(color: Color, fontSize: TextUnit): TextStyle = createRegularFontStyle(color, fontSize)

/** Titles: bold. */
fun titleTextStyle(color: Color, fontSize: TextUnit): TextStyle = createBoldFontStyle(color, fontSize)

/** Labels: semi-bold. */
fun labelTextStyle(color: Color, fontSize: TextUnit): TextStyle = createFontStyle(color, fontSize, FontWeight.SemiBold)
