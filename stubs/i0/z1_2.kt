package i0

/** Adapter for the minified name `i0.z1_2`: androidx.compose.runtime.State. */
typealias z1_2<T> = androidx.compose.runtime.State<T>
