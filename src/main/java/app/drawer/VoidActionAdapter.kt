/*
 * Wraps a no-argument action in a function object that delegates to it.
 */
package app.drawer

class VoidActionAdapter(val action : () -> Unit) : () -> Unit{
    override fun invoke() {
        action.invoke()
    }
}
