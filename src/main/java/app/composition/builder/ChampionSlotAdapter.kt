/*
 * Shows composition slots in a RecyclerView, picking a champion or empty holder for each item and
 * tying each holder's lifecycle to window attachment. ListAdapter diffs submitted lists with
 * DIFF_CALLBACK. getItemViewType picks the type, onCreateViewHolder builds the matching
 * SlotViewHolder subclass, and onBindViewHolder hands that holder its slot. The animation flow and
 * the click callback pass unchanged to the holders.
 */
package app.composition.builder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvirex.tacter.tft.R
import kotlinx.coroutines.flow.Flow

class ChampionSlotAdapter(private val animationFlow: Flow<Unit>, private val onSlotClicked: (Int, CompositionSlot) -> Unit) :
    ListAdapter<CompositionSlot, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Type 1 marks a ChampionSlot and 0 marks any other slot, and onCreateViewHolder relies on
     * these same numbers.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is CompositionSlot.ChampionSlot -> 1
            else -> 0
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as SlotViewHolder).bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both holder types inflate the same layout; only their binding logic differs.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_composition_builder_champion_slot, parent, false)
        return when (viewType) {
            1 -> ChampionSlotViewHolder(view, animationFlow, onSlotClicked)
            else -> EmptySlotViewHolder(view, onSlotClicked)
        }
    }

    /**
     * The holder's lifecycle follows window attachment. Detaching sets DESTROYED, which cancels
     * coroutines launched in that holder's lifecycleScope; a holder attached again stays DESTROYED.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        holder as SlotViewHolder
        // The guard keeps a holder that has already been detached once from leaving DESTROYED.
        if (holder.lifecycleRegistry.currentState != Lifecycle.State.DESTROYED) holder.lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder as SlotViewHolder
        holder.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CompositionSlot>() {
            override fun areContentsTheSame(oldItem: CompositionSlot, newItem: CompositionSlot) =
                oldItem == newItem

            // Two slots count as the same item only if both are champion slots with equal champion
            // ids. So two empty slots never match, and DiffUtil treats a change between them as a
            // removal plus an insertion.
            override fun areItemsTheSame(oldItem: CompositionSlot, newItem: CompositionSlot) =
                (oldItem is CompositionSlot.ChampionSlot) && (newItem is CompositionSlot.ChampionSlot) && (oldItem.champion.id == newItem.champion.id)
        }
    }
}
