package font

/**
 * The platform's default font family (as androidx.compose.ui.text.font.DefaultFontFamily).
 */
class DefaultFontFamily internal constructor() : SystemFontFamily() {
    override fun toString(): String = "FontFamily.Default"
}
