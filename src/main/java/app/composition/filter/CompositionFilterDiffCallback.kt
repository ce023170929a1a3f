package app.composition.filter

import androidx.recyclerview.widget.DiffUtil
import com.solvirex.tacter.tft.model.CompositionFilter

// This callback is used to set the current filter list on the RecyclerView and only animate
// changed items (as opposed to re-drawing the whole list every time)
class CompositionFilterDiffCallback(
    private val oldList: List<CompositionFilter>,
    private val newList: List<CompositionFilter>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size
    /**
     * Matching on id alone would merge filters of different types that share an id into one item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        // Same filter when both the id and the concrete type match
        oldList[oldItemPosition].id == newList[newItemPosition].id &&
            oldList[oldItemPosition]::class == newList[newItemPosition]::class
    /**
     * Compared by equals; a false result rebinds the item in place rather than moving it.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
