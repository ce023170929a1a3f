/*
 * Wraps a no-argument action in a function object that calls it unchanged.
 */
package app.settings.actions

internal class UnitCallbackInvoker(
    val action: () -> Unit,
) : () -> Unit {
    override fun invoke() = action()
}
