/*
 * A Kotlin Function that also reports how many parameters it takes.
 */
package app.reflect

interface ArityFunction<out R> : Function<R> {
    val arity: Int
}
