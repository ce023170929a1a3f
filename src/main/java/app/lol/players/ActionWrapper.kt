/*
 * Wraps a no-argument lambda so that invoking the wrapper calls it.
 */
package app.lol.players

class ActionWrapper(
    val action: () -> Unit
) : () -> Unit {
    override fun invoke() = action()
}
