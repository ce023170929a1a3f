/*
 * A system font family identified only by the name it carries.
 */
package font

class NamedFontFamily(
    val name: String,
) : SystemFontFamily()
