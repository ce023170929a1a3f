package font

/** Upright or slanted glyphs (as androidx.compose.ui.text.font.FontStyle). */
enum class FontStyle {
    Normal,
    Italic,
}
