package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import app.theme2.AppColors
import app.theme2.AppFonts

/** The app font family (AppFonts.fontFamily). */
val TacterFontFamily: FontFamily get() = AppFonts.fontFamily

/** Role colours under the names some screens use; each is an AppColors colour. */
object TacterColors {
    val Background: Color get() = AppColors.background
    val Surface: Color get() = AppColors.surface
    val Accent: Color get() = AppColors.accent
}
