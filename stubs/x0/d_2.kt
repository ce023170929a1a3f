package x0

/** Adapter for the minified name `x0.d_2`: androidx.compose.ui.graphics.AndroidPaint. */
typealias d_2 = androidx.compose.ui.graphics.AndroidPaint
