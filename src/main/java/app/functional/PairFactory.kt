/*
 * Curried pair builder that takes the second element and returns a PairWith waiting for the first.
 */
package app.functional

class PairFactory<A, B> : (B) -> PairWith<A, B> {

    override fun invoke(p1: B): PairWith<A, B> = PairWith(p1)
}
