/*
 * Exposes the wrapped slot view holder's brief border display as one suspending run call.
 */
package app.composition.builder

import app.composition.builder.ChampionSlotListAdapter.SlotItemViewHolder as PositioningListViewHolder

internal class PositioningAnimateContinuation(
    private val viewHolder: PositioningListViewHolder
) {

    suspend fun run() = viewHolder.showBorderBriefly()



}
