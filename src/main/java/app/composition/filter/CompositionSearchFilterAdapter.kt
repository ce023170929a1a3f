/*
 * Shows composition filters as RecyclerView rows, picking one of three row layouts per filter and
 * turning row clicks into FilterAction callbacks. submitList diffs new filters against the held
 * list, copies them into that list and dispatches the changes, so binding and click lookups read
 * the same list. Each holder gets the adapter's onEvent as its callback, and onEvent resolves the
 * event's position to a filter before calling onEventListener.
 */
package app.composition.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.auth2.DispatchClickListener
import app.composition.builder.MultiActionClickListener
import app.composition.list.ViewHolderClickListener
import com.solvirex.tacter.tft.databinding.ListItemCompositionSearchFilterSelectedBinding as FrameContainerBinding
import com.solvirex.tacter.tft.databinding.ListItemCompositionSearchFilterEmptyBinding as LoadingStateBinding
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.model.CompositionFilter

/**
 * filters is both the row source and the target of submitList, which clears and refills it in
 * place, so a caller holding this list reference sees the changes too.
 */
class CompositionSearchFilterAdapter(
    val filters:MutableList<CompositionFilter>,
    val onEventListener:(FilterAction) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every holder this adapter creates is one of these, which lets onBindViewHolder cast without
     * a type check.
     */
    sealed class FilterViewHolder(view: View): RecyclerView.ViewHolder(view){
        /**
         * Events carry only the adapter position; onEvent maps it to a filter.
         */
        sealed class FilterEvent {
            data class ChipClickEvent(val position: Int) : FilterEvent()
            data class CancelClickEvent(val position: Int) : FilterEvent()
        }
        abstract fun bind(filter: CompositionFilter)


        /**
         * The root and cancel views get different listener types, each given this holder and the
         * shared callback.
         */
        class UnselectedFilterViewHolder(
            val binding: FrameContainerBinding,
            onEvent: (FilterEvent) -> Unit
        ): FilterViewHolder(binding.root){

            init {
                binding.root.setOnClickListener(MultiActionClickListener(this,onEvent))
                binding.cancel.setOnClickListener(DispatchClickListener(this,onEvent))
            }

            override fun bind(filter: CompositionFilter) {
                binding.title.text = filter.name

            }
            companion object {
                const val initialValue = 0
            }
        }

        class SelectedFilterViewHolder(
            val binding: FrameContainerBinding,
            onEvent: (FilterEvent) -> Unit
        ):FilterViewHolder(binding.root){

            init {
                binding.root.setOnClickListener(DispatchClickListener(this, onEvent))
                binding.cancel.setOnClickListener(ViewHolderClickListener(this,onEvent))
            }

            override fun bind(filter: CompositionFilter) {
                binding.title.text = filter.name

            }

            companion object {
                const val DEFAULT_POSITION = 0
            }
        }
        /**
         * Row for a NoneFilter; it sets no click listeners and shows no title, so bind does
         * nothing.
         */
        class EmptyFilterViewHolder(binding: LoadingStateBinding): FilterViewHolder(binding.root) {
            override fun bind(filter: CompositionFilter) = Unit

        }
    }
    // The view type is the layout resource of the row
    override fun getItemViewType(position: Int): Int {
       // NoneFilter is tested first, so it gets the empty layout whatever its enabled flag;
       // otherwise enabled picks the selected layout and disabled the unselected one, e.g. an
       // enabled Champion filter maps to the selected layout.
       return if(filters[position] is CompositionFilter.NoneFilter ) R.layout.list_item_composition_search_filter_empty
       else if(filters[position].enabled) R.layout.list_item_composition_search_filter_selected
       else R.layout.list_item_composition_search_filter_unselected
    }
    override fun getItemCount(): Int =  filters.size


    fun submitList(newList: List<CompositionFilter>) {
        // The diff is computed while filters still holds the old rows, since the callback compares
        // old against new.
        val diff = CompositionFilterDiffCallback(filters,newList)
            .run(DiffUtil::calculateDiff)
        // The list must hold the new rows before dispatch, so rows rebound after the change
        // notifications read the new data.
        filters.run {
            clear()
            addAll(newList)
        }
        diff.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FilterViewHolder).bind(filters[position])

    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is a layout id from getItemViewType, so each branch inflates exactly that
        // layout; any other value throws.
        return when(viewType){
            R.layout.list_item_composition_search_filter_empty -> LoadingStateBinding.bind(inflater
                .inflate(R.layout.list_item_composition_search_filter_empty,parent,false))
                .run {FilterViewHolder.EmptyFilterViewHolder(this) }
            R.layout.list_item_composition_search_filter_selected -> FrameContainerBinding
                .run { bind(inflater
                    .inflate(R.layout.list_item_composition_search_filter_selected,parent,false))
                } .run {
                    // ::onEvent is bound to this adapter, so clicks from any holder are resolved
                    // against the adapter's current filters.
                    FilterViewHolder.SelectedFilterViewHolder(
                        this, ::onEvent
                    )
                }
            R.layout.list_item_composition_search_filter_unselected -> FrameContainerBinding
                .run { bind(inflater.inflate(R.layout.list_item_composition_search_filter_unselected,parent,false)) }
                .run { FilterViewHolder.UnselectedFilterViewHolder(this, ::onEvent) }
            else -> throw IllegalStateException(
                "Illegal ViewHolder type ${CompositionSearchFilterAdapter::class.java.simpleName}")
        }
    }

    /**
     * The position is looked up in filters when the event arrives, so it must be a valid index in
     * the current list or the lookup throws.
     */
    fun onEvent(event: FilterViewHolder.FilterEvent) {
        when(event) {
            is FilterViewHolder.FilterEvent.ChipClickEvent -> onEventListener(FilterAction.ChipClick(filters[event.position]))
            is FilterViewHolder.FilterEvent.CancelClickEvent -> onEventListener(FilterAction.CancelClick(filters[event.position]))
            else ->{}
        }
    }
    /**
     * Actions carry the filter object itself, not its position.
     */
    sealed class FilterAction {
        data class ChipClick(val filter: CompositionFilter): FilterAction()

        data class CancelClick(val filter: CompositionFilter): FilterAction()
    }

}
