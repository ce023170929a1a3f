package i0

/** Adapter for the minified name `i0.a1_2`: androidx.compose.runtime.ProvidableCompositionLocal. */
typealias a1_2<T> = androidx.compose.runtime.ProvidableCompositionLocal<T>
