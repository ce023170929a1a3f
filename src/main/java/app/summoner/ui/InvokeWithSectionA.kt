/*
 * Binds a champion selection to a callback as a no-argument function.
 */
package app.summoner.ui

import lol.stats.SearchSelection

class InvokeWithSectionA(
    private val block: (SearchSelection.Champion) -> Unit,
    private val item: SearchSelection.Champion,
) : () -> Unit {
    override fun invoke() {
        block(item)
    }
}
