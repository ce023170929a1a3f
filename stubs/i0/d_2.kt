package i0

/** Adapter for the minified name `i0.d_2`: androidx.compose.runtime.Applier. */
typealias d_2 = androidx.compose.runtime.Applier<*>
