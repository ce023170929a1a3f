/*
 * Shows composition filters in a RecyclerView, picking one of four row layouts from the filter's
 * subtype and sending row clicks to a callback with the filter at that position. getItemViewType
 * returns a layout id, onCreateViewHolder inflates the matching binding and holder, and
 * onBindViewHolder passes the filter to that holder's bind. The adapter keeps its own mutable
 * list, which submitList diffs against the incoming list, refills in place and then reports as
 * change events.
 */
package app.composition.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.composition.filter.CompositionFilterDiffCallback
import app.ui.image.setIcon
import app.ui.image.setOptionalIcon
import views.setVisible
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.databinding.ListItemCompositionSearchChampionBinding
import com.solvirex.tacter.tft.databinding.ListItemCompositionSearchEmptyBinding
import com.solvirex.tacter.tft.databinding.ListItemCompositionSearchItemBinding
import com.solvirex.tacter.tft.databinding.ListItemCompositionSearchTraitBinding
import com.solvirex.tacter.tft.model.CompositionFilter

class CompositionSearchChampionsAdapter(
    private val filters: MutableList<CompositionFilter>,
    private val onItemClick: (CompositionFilter) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = filters.size

    /**
     * Layout ids double as view types, so onCreateViewHolder must switch on these same four ids;
     * the when covers every sealed subtype, so a new subtype needs a branch here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (filters[position]) {
            is CompositionFilter.Champion -> R.layout.list_item_composition_search_champion
            is CompositionFilter.Item -> R.layout.list_item_composition_search_item
            is CompositionFilter.Trait -> R.layout.list_item_composition_search_trait
            is CompositionFilter.NoneFilter -> R.layout.list_item_composition_search_empty
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FilterViewHolder
        holder.bind(filters[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return when (viewType) {
            // Holders report their adapter position at click time; NO_POSITION (-1) appears while
            // a row is being removed or laid out, and filters[-1] would throw, so those clicks are
            // dropped.
            R.layout.list_item_composition_search_champion -> FilterViewHolder.ChampionViewHolder(
                ListItemCompositionSearchChampionBinding.inflate(inflater, viewGroup, false),
            ) { position -> if (position != RecyclerView.NO_POSITION) onItemClick(filters[position]) }

            // The placeholder row gets no click handler, so tapping NoneFilter does nothing.
            R.layout.list_item_composition_search_empty -> FilterViewHolder.EmptyViewHolder(
                ListItemCompositionSearchEmptyBinding.inflate(inflater, viewGroup, false),
            )

            R.layout.list_item_composition_search_item -> FilterViewHolder.ItemViewHolder(
                ListItemCompositionSearchItemBinding.inflate(inflater, viewGroup, false),
            ) { position -> if (position != RecyclerView.NO_POSITION) onItemClick(filters[position]) }

            R.layout.list_item_composition_search_trait -> FilterViewHolder.TraitViewHolder(
                ListItemCompositionSearchTraitBinding.inflate(inflater, viewGroup, false),
            ) { position -> if (position != RecyclerView.NO_POSITION) onItemClick(filters[position]) }

            else -> throw IllegalStateException("Illegal item viewType CompositionSearchAdapter")
        }
    }

    /**
     * The diff is computed while filters still holds the old rows, since the callback gets that
     * very list as its old side; the contents are swapped only afterwards, and dispatching last
     * keeps the notifications in step with the new data.
     */
    fun submitList(list: List<CompositionFilter>) {
        val diffResult =
            DiffUtil.calculateDiff(
                CompositionFilterDiffCallback(filters, list),
            )
        filters.clear()
        filters.addAll(list)
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    sealed class FilterViewHolder(val itemRoot: View) : RecyclerView.ViewHolder(itemRoot) {
        abstract fun bind(filter: CompositionFilter)

        class ChampionViewHolder(
            private val binding: ListItemCompositionSearchChampionBinding,
            onClick: (Int) -> Unit
        ) : FilterViewHolder(binding.root) {

            init {
                // The position is read when the click happens, not at bind time, so it stays right
                // after rows shift.
                binding.root.setOnClickListener { onClick(adapterPosition) }
            }

            override fun bind(filter: CompositionFilter) {
                binding.icon.setIcon(filter.icon)
                binding.name.text = filter.name
                binding.checked.setVisible((filter).selected)

                (filter as CompositionFilter.Champion).also {
                    binding.trait1.setVisible(it.iconTrait1 != null)
                    binding.trait1.setOptionalIcon(it.iconTrait1)
                    binding.trait2.setVisible(it.iconTrait2 != null)
                    binding.trait2.setOptionalIcon(it.iconTrait2)
                    binding.trait3.setVisible(it.iconTrait3 != null)
                    binding.trait3.setOptionalIcon(it.iconTrait3)
                }
            }

            companion object {
                const val VIEW_TYPE = 0
            }
        }

        class ItemViewHolder(
            private val binding: ListItemCompositionSearchItemBinding,
            onClick: (Int) -> Unit
        ) : FilterViewHolder(binding.root) {

            init {
                binding.root.setOnClickListener { onClick(adapterPosition) }
            }

            override fun bind(filter: CompositionFilter) {
                binding.icon.setIcon(filter.icon)
                binding.name.text = filter.name
                binding.checked.setVisible((filter).selected)

                (filter as CompositionFilter.Item).also {
                    binding.parent1.setVisible(it.parentIcon1 != null)
                    binding.parent1.setOptionalIcon(it.parentIcon1)
                    binding.parent2.setVisible(it.parentIcon2 != null)
                    binding.parent2.setOptionalIcon(it.parentIcon2)
                }
            }

            companion object {
                const val VIEW_TYPE = 0
            }
        }

        class TraitViewHolder(
            private val binding: ListItemCompositionSearchTraitBinding,
            onClick: (Int) -> Unit
        ) : FilterViewHolder(binding.root) {

            init {
                binding.root.setOnClickListener { onClick(adapterPosition) }
            }

            /**
             * Traits bind only the shared icon, name and selection mark.
             */
            override fun bind(filter: CompositionFilter) {
                binding.icon.setIcon(filter.icon)
                binding.name.text = filter.name
                binding.checked.setVisible((filter).selected)
            }

            companion object {
                const val VIEW_TYPE = 0
            }
        }

        class EmptyViewHolder(binding: ListItemCompositionSearchEmptyBinding) : FilterViewHolder(binding.root) {
            /**
             * The placeholder layout is static, so there is nothing to bind.
             */
            override fun bind(filter: CompositionFilter) {
            }
        }
    }
}
