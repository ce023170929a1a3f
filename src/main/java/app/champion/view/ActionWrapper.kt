/*
 * Wraps a no-argument lambda so that invoking the wrapper simply runs it.
 */
package app.champion.view

class ActionWrapper (private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
