/*
 * Maps a plain function over a value wrapped in the higher-kinded type F.
 */
package app.functional

import kinds.Kind

interface Functor<F> {

    fun <A, B> map(a: Kind<out F, A>, f: (A) -> B): Kind<F, B>
}
