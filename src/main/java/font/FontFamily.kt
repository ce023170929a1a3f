package font

/**
 * Sealed root of the font family types; its companion holds one shared Default system family.
 */
sealed class FontFamily(synchronous: Boolean) {
    companion object {
        val Default: SystemFontFamily = DefaultFontFamily()
    }
}
