/*
 * Zip helpers built from map, ap and map2.
 */
package app.functional

import kinds.Kind

/**
 * Maps b into a wrapped function A -> Pair(A, b), then ap applies it to a. For example, 1 and "x"
 * give Pair(1, "x").
 */
fun <F, A, B> Applicative<F>.zip(a: Kind<out F, A>, b: Kind<out F, B>): Kind<F, Pair<A, B>> =
    ap(a, map(b, PairFactory<A, B>()))

/**
 * Uses map2 to flatten a wrapped pair and a third value into a wrapped Triple.
 */
fun <F, A, B, Z> Applicative<F>.zip3(
    a: Kind<out F, Pair<A, B>>,
    b: Kind<out F, Z>,
    unit: Unit
): Kind<F, Triple<A, B, Z>> =
    map2(a, b, TupleFlattener<A, B, Z>())
