/*
 * Binds a match selection to a click callback as a no-argument function.
 */
package app.summoner.ui

import lol.stats.SearchSelection

class InvokeWithSectionB(
    private val onClick: (SearchSelection) -> Unit,
    private val section: SearchSelection.Match,
) : () -> Unit {
    override fun invoke() = onClick(section)
}
