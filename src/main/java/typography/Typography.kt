package typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import app.theme2.AppFonts

/**
 * Text styles of the app: the app font family (AppFonts) in a colour and size, bold or regular,
 * as AdsUtils.createFontStyle builds them.
 */
fun createFontStyle(color: Color, fontSize: TextUnit, fontWeight: FontWeight): TextStyle =
    TextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight, fontFamily = AppFonts.fontFamily)

fun createBoldFontStyle(color: Color, fontSize: TextUnit): TextStyle = createFontStyle(color, fontSize, FontWeight.Bold)

fun createRegularFontStyle(color: Color, fontSize: TextUnit): TextStyle = createFontStyle(color, fontSize, FontWeight.Normal)

/** Names, values and headings: bold. */
fun primaryTextStyle(color: Color, fontSize: TextUnit): TextStyle = createBoldFontStyle(color, fontSize)

/** Labels and separators beside a primary text: regular. */
fun secondaryTextStyle(color: Color, fontSize: TextUnit): TextStyle = createRegularFontStyle(color, fontSize)

fun headerTextStyle(color: Color, fontSize: TextUnit): TextStyle = createBoldFontStyle(color, fontSize)

fun captionTextStyle(color: Color, fontSize: TextUnit): TextStyle = createRegularFontStyle(color, fontSize)

/** The same styles as members, for code that calls TextStyles.x(color, size). */
object TextStyles {
    fun primary(color: Color, fontSize: TextUnit): TextStyle = primaryTextStyle(color, fontSize)
    fun secondary(color: Color, fontSize: TextUnit): TextStyle = secondaryTextStyle(color, fontSize)
    fun regular(color: Color, fontSize: TextUnit): TextStyle = createRegularFontStyle(color, fontSize)
    fun createBoldFontStyle(color: Color, fontSize: TextUnit): TextStyle = typography.createBoldFontStyle(color, fontSize)
    fun createNormalFontStyle(color: Color, fontSize: TextUnit): TextStyle = createRegularFontStyle(color, fontSize)
}
