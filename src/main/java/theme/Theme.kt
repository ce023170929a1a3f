package theme

import androidx.compose.ui.text.font.FontFamily
import app.theme2.AppFonts

/** The app font family (AppFonts.fontFamily). */
val appFontFamily: FontFamily get() = AppFonts.fontFamily
