/*
 * Holds a no-argument lambda and runs it when invoked.
 */
package app.lol.players

class NoArgAction(
    val action: () -> Unit
) : () -> Unit {
    override fun invoke() = action()
}
