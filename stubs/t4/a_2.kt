package t4

/** Adapter for the minified name `t4.a_2`: Arrow's `Kind<F, A>` (see kinds.Kind). */
typealias a_2<F, A> = kinds.Kind<F, A>
