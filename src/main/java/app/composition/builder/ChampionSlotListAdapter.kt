/*
 * Displays the positioning list of champions, marks the selected one with a border and flashes
 * that border whenever the animation flow emits. Lists go into asyncListDiffer, which diffs them
 * off the main thread and reports changes to this adapter. The item count and the bound data
 * always come from its currentList. Each SlotItemViewHolder is its own LifecycleOwner: creation
 * moves it to CREATED, binding moves it to STARTED and recycling moves it back to CREATED. The
 * flash collector runs in the holder's lifecycleScope.
 */
package app.composition.builder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.solvirex.tacter.tft.databinding.ListItemPositioningBinding as PositioningItemBinding
import images.loadImage
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import views.setVisible
import views.show

class ChampionSlotListAdapter(
    private val animationFlow: Flow<Unit>,
    internal val onSlotClicked: (PositionListItem) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Internal, so lists can be submitted to the differ from outside this class.
     */
    internal val asyncListDiffer = AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(SlotDiffCallback()).build())
    override fun getItemCount(): Int = asyncListDiffer.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SlotItemViewHolder
        holder.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        val positioningItem = asyncListDiffer.currentList[position]
        val binding = holder.binding
        binding.championIcon.loadImage(positioningItem.iconUrl)
        binding.championBorder.setVisible(positioningItem.selected)
        // Cancelling the previous collector first leaves a rebound holder with a single collector.
        holder.animationJob?.cancel()
        holder.animationJob = holder.animationFlow.onEach {
            holder.showBorderBriefly()
        }.launchIn(holder.lifecycleScope)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PositioningItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The click handler looks up currentList at the moment of the click, so it reports the
        // item shown then, not the one present when the holder was created.
        return SlotItemViewHolder(binding, animationFlow) { position ->
            onSlotClicked(asyncListDiffer.currentList[position])
        }.apply {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as SlotItemViewHolder
        // ON_STOP returns the holder to CREATED. lifecycleScope is cancelled only on DESTROYED, so
        // the flash job lives on until the next bind replaces it.
        holder.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    internal class SlotItemViewHolder(
        val binding: PositioningItemBinding,
        val animationFlow: Flow<Unit>,
        val onSlotClicked: (Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root), LifecycleOwner {

        val lifecycleRegistry = LifecycleRegistry(this).apply {
            currentState = Lifecycle.State.INITIALIZED
        }

        override val lifecycle: Lifecycle
            get() = lifecycleRegistry

        var animationJob: Job? = null

        init {
            binding.root.setOnClickListener {
                val position = this@SlotItemViewHolder.bindingAdapterPosition
                // NO_POSITION means the holder has no current adapter position, for example while
                // it is being removed, so the click is dropped.
                if ((position != RecyclerView.NO_POSITION)) {
                    onSlotClicked(position)
                }
            }
        }

        // Shows the border for half a second, then removes it again
        suspend fun showBorderBriefly() {
            binding.championBorder.show()
            delay(500L)
            // If the scope is cancelled during the delay, the border stays shown until the next
            // bind sets it from selected.
            binding.championBorder.visibility = View.GONE
        }

        companion object {
            private const val ITEM_TYPE = 0
        }
    }

    private class SlotDiffCallback : DiffUtil.ItemCallback<PositionListItem>() {

        override fun areContentsTheSame(oldItem: PositionListItem, newItem: PositionListItem) = (oldItem == newItem)

        /**
         * Items are matched by championPk and compared by equality. A changed selected flag on the
         * same champion therefore shows up as a content change, not a move.
         */
        override fun areItemsTheSame(oldItem: PositionListItem, newItem: PositionListItem) = (oldItem.championPk == newItem.championPk)
    }
}
