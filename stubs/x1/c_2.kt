package x1

import androidx.compose.ui.text.style.TextAlign

/**
 * Adapter for the minified name `x1.c_2`: androidx.compose.ui.text.style.TextAlign built from its
 * Int value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End).
 */
fun c_2(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    6 -> TextAlign.End
    else -> TextAlign.Start
}
