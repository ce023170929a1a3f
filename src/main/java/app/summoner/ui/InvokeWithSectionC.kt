/*
 * Binds a role selection to a click callback as a no-argument function.
 */
package app.summoner.ui

import lol.stats.SearchSelection

class InvokeWithSectionC(
    private val onClick: (SearchSelection) -> Unit,
    private val section: SearchSelection.Role,
) : () -> Unit {
    override fun invoke() = onClick(section)
}
