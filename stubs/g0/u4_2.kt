package g0

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import i0.g_2

/**
 * Adapter for the minified name `g0.u4_2` (androidx.compose.material.TextKt): c = Text with the
 * arguments of the decompiled call (text, modifier, color, fontSize, fontStyle, fontWeight,
 * fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines,
 * onTextLayout, style, composer, changed, changed1, mask). A set bit n of the mask means argument
 * n was not given and takes Text's default. Colour arrives packed (Color.value); packed TextUnits
 * that are not defaults can't be unpacked here and take Unspecified (the style's size).
 */
object u4_2 {
    @JvmStatic
    fun c(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: TextUnit, overflow: Int, softWrap: Boolean, maxLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: g_2, changed: Int, changed1: Int, defaultsMask: Int,
    ) {
        fun given(index: Int) = defaultsMask and (1 shl index) == 0
        val content: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = if (given(1)) modifier ?: Modifier else Modifier,
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                fontSize = TextUnit.Unspecified,
                fontStyle = if (given(4)) fontStyle else null,
                fontWeight = if (given(5)) fontWeight else null,
                fontFamily = if (given(6)) fontFamily else null,
                letterSpacing = TextUnit.Unspecified,
                textDecoration = if (given(8)) textDecoration else null,
                textAlign = if (given(9)) textAlign else null,
                lineHeight = if (given(10)) lineHeight else TextUnit.Unspecified,
                overflow = if (given(11)) textOverflow(overflow) else TextOverflow.Clip,
                softWrap = if (given(12)) softWrap else true,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                onTextLayout = if (given(14) && onTextLayout != null) onTextLayout else { _ -> },
                style = if (given(15) && style != null) style else LocalTextStyle.current,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer.composer, 0)
    }

    /** The same Text when lineHeight arrives packed as a Long (then it takes its default). */
    @JvmStatic
    fun c(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: g_2, changed: Int, changed1: Int, defaultsMask: Int,
    ) = c(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        TextUnit.Unspecified, overflow, softWrap, maxLines, onTextLayout, style, composer, changed, changed1,
        defaultsMask or (1 shl 10),
    )

    private fun textOverflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}
