package z0

/** Adapter for the minified name `z0.f_2`: androidx.compose.ui.graphics.drawscope.DrawScope. */
typealias f_2 = androidx.compose.ui.graphics.drawscope.DrawScope
