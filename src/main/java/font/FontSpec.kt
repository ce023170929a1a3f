package font

/** One font of a family: its weight and style (as androidx.compose.ui.text.font.Font). */
interface FontSpec {
    val weight: FontWeight
    val style: FontStyle
}
