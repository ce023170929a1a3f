/*
 * Function with a fixed second element that pairs each argument with it; for example,
 * PairWith(2)(1) gives (1, 2).
 */
package app.functional

class PairWith<A, B>(val b: B) : (A) -> Pair<A, B> {

    override fun invoke(p1: A): Pair<A, B> = p1 to b
}
