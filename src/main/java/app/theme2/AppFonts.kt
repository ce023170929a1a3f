/*
 * Builds one Compose FontFamily from five bundled Open Sans weights, which text styles use
 * together with a FontWeight.
 */
package app.theme2

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.solvirex.tacter.tft.R

/**
 * Global app font family, built from the Open Sans font resources.
 */
object AppFonts {

    /**
     * A weight with no listed font falls back to the nearest listed one.
     */
    val fontFamily = FontFamily(
        Font(R.font.opensans_bold, FontWeight.Bold),
        Font(R.font.opensans_extrabold, FontWeight.ExtraBold),
        Font(R.font.opensans_light, FontWeight.Light),
        Font(R.font.opensans_regular, FontWeight.Normal),
        Font(R.font.opensans_semibold, FontWeight.SemiBold)
    )

}
