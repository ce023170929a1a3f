/*
 * Binds one summoner to a callback, so invoking it runs callback(item).
 */
package app.lol.players

import app.lol.model.Summoner

class ItemClickAction(
    val callback: (Summoner) -> Unit,
    val item: Summoner
) : () -> Unit {
    override fun invoke() = callback(item)
}
