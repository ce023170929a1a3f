/*
 * Wraps any no-argument lambda so that invoking this object runs it.
 */
package app.lol.home

class ThunkAction(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
