/*
 * Type class that turns a value of type A into its string form.
 */
package app.functional

interface Show<A> {
    fun show(a: A): String
}
