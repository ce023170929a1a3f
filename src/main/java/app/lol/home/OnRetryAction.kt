/*
 * Click handler that flips the given toggle state each time it is invoked.
 */
package app.lol.home

import app.region.ToggleState

class OnRetryAction(
    private val toggleState: ToggleState,
) : () -> Unit {
    override fun invoke() {
        toggleState.toggle()
    }
}
