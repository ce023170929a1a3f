package app.hilt.profile

import androidx.recyclerview.widget.DiffUtil
import app.profile.model.SummonerEntry

// This callback is used to set the current summoner list on the RecyclerView and only animate
// changed items (as opposed to re-drawing the whole list every time)
class SummonerDiffCallback(
    private val oldList: List<SummonerEntry>,
    private val newList: List<SummonerEntry>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size
    /**
     * Identity is the id only, so an entry with the same id at another position is treated as a
     * move.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == newList[newItemPosition].id
    /**
     * Whole-entry equality decides whether the row must be rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
