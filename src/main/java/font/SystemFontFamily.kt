/*
 * Sealed base for system font families, fixed to synchronous set to true.
 */
package font

sealed class SystemFontFamily : FontFamily(true)
