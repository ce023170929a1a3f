/*
 * Applicative operations over a higher-kinded F. They apply a wrapped function to a wrapped value,
 * and combine two or three wrapped values by tupling them into a Pair or Triple that is passed to
 * f.
 */
package app.functional

import kinds.Kind

interface ApplicativeCore<F> : Functor<F> {

    fun <A, B> ap(a: Kind<out F, A>, f: Kind<out F, (A) -> B>): Kind<F, B>
    fun <A, B, C, Z> map3(
        a: Kind<out F, A>,
        b: Kind<out F, B>,
        c: Kind<out F, C>,
        f: (Triple<A, B, C>) -> Z
    ): Kind<F, Z>

    fun <A, B, Z> map2(a: Kind<out F, A>, b: Kind<out F, B>, f: (Pair<A, B>) -> Z): Kind<F, Z>
}
