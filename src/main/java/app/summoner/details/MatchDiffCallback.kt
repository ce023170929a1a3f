/*
 * Compares two snapshots of match list rows for DiffUtil. Rows with equal keys count as the same
 * row, and that row is rebound only when the two items are unequal.
 */
package app.summoner.details

import androidx.recyclerview.widget.DiffUtil
import app.summoner.models.MatchListItem

class MatchDiffCallback(
    val oldItems: List<MatchListItem>,
    val newItems: List<MatchListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size
    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].key == newItems[newItemPosition].key
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Uses the items' own equals, so the check is only as fine-grained as MatchListItem
        // equality.
        return oldItem == newItem
    }
}
