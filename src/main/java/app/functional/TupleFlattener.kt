/*
 * Flattens a nested pair into a triple while keeping element order; for example, ((1, 2), 3)
 * becomes (1, 2, 3).
 */
package app.functional

class TupleFlattener<A, B, C> : (Pair<Pair<A, B>, C>) -> Triple<A, B, C> {
    override fun invoke(g: Pair<Pair<A, B>, C>): Triple<A, B, C> {
        val (t, u) = g
        val (first, second) = t
        return Triple(first, second, u)
    }
}
