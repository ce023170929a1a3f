package w0

/** Adapter for the minified name `w0.d_2`: androidx.compose.ui.geometry.Rect. */
typealias d_2 = androidx.compose.ui.geometry.Rect
