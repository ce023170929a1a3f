/*
 * Wraps an android Typeface as a FontFamily built with synchronous set to false; two instances are
 * equal when their typefaces are equal, and the hash follows the typeface's hash.
 */
package font

internal class LoadedFontFamily(
    val typeface: android.graphics.Typeface
) : FontFamily(synchronous = false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadedFontFamily) return false
        if (typeface != other.typeface) return false
        return true
    }

    override fun hashCode(): Int = typeface.hashCode()

    override fun toString(): String = "LoadedFontFamily(typeface=$typeface)"
}
