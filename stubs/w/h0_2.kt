package w

/**
 * Adapter for the minified name `w.h0_2`: androidx.compose.animation.core.MutableTransitionState
 * (its minified member `b`, the target-state holder, is the property targetState).
 */
typealias h0_2<T> = androidx.compose.animation.core.MutableTransitionState<T>
