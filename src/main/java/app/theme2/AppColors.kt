package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Collection of all colors used by UI Composables
 */
object AppColors {
    // @formatter:off
    val getPalette01: Color = Color(0xFF151719)

    val getPalette02: Color = Color(0xFF212326)

    val getPalette03: Color = Color(0xFF565D64)

    val getPalette04: Color = Color(0xFF7D8891)

    val getPalette05: Color = Color(0xFFC79E57)

    val getPalette06: Color = Color(0xFFA4B2BF)

    val getPalette07: Color = Color(0xFF2B2D32)

    val getPalette08: Color = Color(0xFFFF453A)

    val getPalette09: Color = Color(0xFFF87D7D)

    val getPalette10: Color = Color(0xFFE83F40)

    val getPalette11: Color = Color(0xFFE55C5D)

    val getPalette12: Color = Color(0xFF34292C)

    val getPalette13: Color = Color(0xFF5CC9E5)

    val getPalette14: Color = Color(0xFF263439)

    val getPalette15: Color = Color(0xFF312F2B)

    /**
     * Same RGB as getPalette05 with alpha 0x4D, that is 77/255, about 30% opacity.
     */
    val getPalette16: Color = Color(0x4DC79E57)

    /**
     * Same RGB as getPalette06 with the same 0x4D alpha, about 30% opacity.
     */
    val getPalette17: Color = Color(0x4DA4B2BF)

    val getPalette18: Color = Color(0xFFBAA944)

    val getPalette19: Color = Color(0xFFABABAB)

    val getPalette20: Color = Color(0xFFBD7753)

    /**
     * Same value as getPalette04; the two are separate fields and change independently.
     */
    val getPalette21: Color = Color(0xFF7D8891)

    val getPalette22: Color = Color(0xFF1998D9)

    val getPalette23: Color = Color(0xFFD92E2E)

    val getPalette24: Color = Color(0xFF4C7184)

    val getPalette25: Color = Color(0xFF844C4C)

    val getPalette26: Color = Color(0xFF808080)

    val getPalette27: Color = Color(0xFF999691)

    val getPalette28: Color = Color(0xFFB2A998)

    val getPalette29: Color = Color(0xFFE5D1AC)

    val getPalette30: Color = Color(0xFFE5B767)

    val getPalette31: Color = Color(0xFFFFA200)

    val getPalette32: Color = Color(0xFFACA6A2)

    val getPalette33: Color = Color(0xFFA8603D)

    val getPalette34: Color = Color(0xFF8A9FA6)

    val getPalette35: Color = Color(0xFFD1A139)

    val getPalette36: Color = Color(0xFF75B0B0)

    val getPalette37: Color = Color(0xFF8BA6D9)

    val getPalette38: Color = Color(0xFFA97CCC)

    val getPalette39: Color = Color(0xFFDC9495)

    val getPalette40: Color = Color(0xFFFFF893)

    /**
     * Close to getPalette04 but one step lower in red and green, so it is a distinct color.
     */
    val getPalette41: Color = Color(0xFF7C8791)

    // @formatter:on
}
