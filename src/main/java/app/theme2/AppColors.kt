/*
 * Holds the app's fixed palette as Compose Color values and gives the composables role names that
 * map onto it. Each paletteNN is a plain val set once when the object is first used. The role
 * properties at the bottom are getters that return one of those entries on every read, so several
 * names share one entry, and changing an entry recolours every role mapped to it. Nothing changes
 * after the object is set up, so no call order is needed; SectionsComposables, for example, reads
 * getPalette05 for the top bar title.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Collection of all colors used by UI Composables
 */
object AppColors {
    // @formatter:off
    val palette01: Color = Color(0xFF151719)

    /**
     * Compose reads each Long as alpha, red, green, blue; every entry except palette16 and
     * palette17 starts with alpha 0xFF, so it is fully opaque.
     */
    val palette02: Color = Color(0xFF212326)

    val palette03: Color = Color(0xFF565D64)

    val palette04: Color = Color(0xFF7D8891)

    val palette05: Color = Color(0xFFC79E57)

    val palette06: Color = Color(0xFFA4B2BF)

    val palette07: Color = Color(0xFF2B2D32)

    val palette08: Color = Color(0xFFFF453A)

    val palette09: Color = Color(0xFFF87D7D)

    val palette10: Color = Color(0xFFE83F40)

    val palette11: Color = Color(0xFFE55C5D)

    val palette12: Color = Color(0xFF34292C)

    val palette13: Color = Color(0xFF5CC9E5)

    val palette14: Color = Color(0xFF263439)

    val palette15: Color = Color(0xFF312F2B)

    /**
     * Same RGB as palette05 with alpha 0x4D, that is 77/255, about 30% opacity.
     */
    val palette16: Color = Color(0x4DC79E57)

    /**
     * Same RGB as palette06 with the same 0x4D alpha, about 30% opacity.
     */
    val palette17: Color = Color(0x4DA4B2BF)

    val palette18: Color = Color(0xFFBAA944)

    val palette19: Color = Color(0xFFABABAB)

    val palette20: Color = Color(0xFFBD7753)

    /**
     * Same value as palette04; the two are separate fields and change independently.
     */
    val palette21: Color = Color(0xFF7D8891)

    val palette22: Color = Color(0xFF1998D9)

    val palette23: Color = Color(0xFFD92E2E)

    val palette24: Color = Color(0xFF4C7184)

    val palette25: Color = Color(0xFF844C4C)

    val palette26: Color = Color(0xFF808080)

    val palette27: Color = Color(0xFF999691)

    val palette28: Color = Color(0xFFB2A998)

    val palette29: Color = Color(0xFFE5D1AC)

    val palette30: Color = Color(0xFFE5B767)

    val palette31: Color = Color(0xFFFFA200)

    val palette32: Color = Color(0xFFACA6A2)

    val palette33: Color = Color(0xFFA8603D)

    val palette34: Color = Color(0xFF8A9FA6)

    val palette35: Color = Color(0xFFD1A139)

    val palette36: Color = Color(0xFF75B0B0)

    val palette37: Color = Color(0xFF8BA6D9)

    val palette38: Color = Color(0xFFA97CCC)

    val palette39: Color = Color(0xFFDC9495)

    val palette40: Color = Color(0xFFFFF893)

    /**
     * Close to palette04 but one step lower in red and green, so it is a distinct color.
     */
    val palette41: Color = Color(0xFF7C8791)

    // @formatter:on

    // Names the composables use for the roles these palette colours play.
    val getPalette05: Color get() = palette05
    /**
     * palette01Color, background and buttonText all resolve to palette01, so changing palette01
     * changes all three.
     */
    val palette01Color: Color get() = palette01
    val palette02Color: Color get() = palette02
    val background: Color get() = palette01
    /**
     * surface and cardBackground both resolve to palette02.
     */
    val surface: Color get() = palette02
    val cardBackground: Color get() = palette02
    /**
     * fieldBackground, inputBackground, iconBackground, divider, separatorColor, emptySlotColor
     * and Slate800 all resolve to palette07.
     */
    val fieldBackground: Color get() = palette07
    val inputBackground: Color get() = palette07
    val iconBackground: Color get() = palette07
    /**
     * regionBadgeBackground, the outline roles, switchUncheckedTrack, GREY_DARK and Slate700 all
     * resolve to palette03.
     */
    val regionBadgeBackground: Color get() = palette03
    val buttonBackground: Color get() = palette05
    val buttonText: Color get() = palette01
    val outline: Color get() = palette03
    val inputOutline: Color get() = palette03
    val slotOutline: Color get() = palette03
    val divider: Color get() = palette07
    /**
     * gameListSeparator, muted, emptyText, unrankedColor, GREY and ACCENT01 read palette04, not
     * its equal-valued copy palette21.
     */
    val gameListSeparator: Color get() = palette04
    val separatorColor: Color get() = palette07
    val emptySlotColor: Color get() = palette07
    val muted: Color get() = palette04
    val emptyText: Color get() = palette04
    val unrankedColor: Color get() = palette04
    val textSecondary: Color get() = palette06
    val secondaryText: Color get() = palette06
    val iconTint: Color get() = palette06
    /**
     * primary, accent, gold, highlight, cursor, the star roles and the button background all share
     * palette05, the same entry as getPalette05.
     */
    val primary: Color get() = palette05
    val secondary: Color get() = palette06
    val accent: Color get() = palette05
    val gold: Color get() = palette05
    val highlight: Color get() = palette05
    val cursor: Color get() = palette05
    val starColor: Color get() = palette05
    val starTint: Color get() = palette05
    val twoStarTint: Color get() = palette06
    val switchCheckedThumb: Color get() = palette05
    /**
     * The checked track uses palette16, the 30% alpha form of the thumb's palette05, so the track
     * shows as a translucent version of the thumb colour.
     */
    val switchCheckedTrack: Color get() = palette16
    val switchUncheckedTrack: Color get() = palette03
    /**
     * positive, victory, winColor, winRateHigh, GREEN and Green400 all resolve to palette36.
     */
    val positive: Color get() = palette36
    val victory: Color get() = palette36
    val winColor: Color get() = palette36
    val winRateHigh: Color get() = palette36
    /**
     * negative, danger, alert and RED use palette08, while defeat, lossColor and winRateLow use
     * palette10, so the two groups can be tuned apart.
     */
    val negative: Color get() = palette08
    val danger: Color get() = palette08
    val alert: Color get() = palette08
    val defeat: Color get() = palette10
    val lossColor: Color get() = palette10
    val winRateLow: Color get() = palette10
    val multiKillColor: Color get() = palette31
    /**
     * The two team colours map to their own entries, palette22 and palette23.
     */
    val BlueTeam: Color get() = palette22
    val RedTeam: Color get() = palette23
    val GREEN: Color get() = palette36
    val RED: Color get() = palette08
    val GREY: Color get() = palette04
    val GREY_DARK: Color get() = palette03
    val Green400: Color get() = palette36
    val Red400: Color get() = palette11
    val Slate400: Color get() = palette06
    val Slate700: Color get() = palette03
    val Slate800: Color get() = palette07
    /**
     * ACCENT01 to ACCENT06 point at six different entries; ACCENT06 shares palette31 with
     * multiKillColor.
     */
    val ACCENT01: Color get() = palette04
    val ACCENT02: Color get() = palette06
    val ACCENT03: Color get() = palette13
    val ACCENT04: Color get() = palette37
    val ACCENT05: Color get() = palette38
    val ACCENT06: Color get() = palette31
}
