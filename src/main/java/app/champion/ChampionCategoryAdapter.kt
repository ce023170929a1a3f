/*
 * Renders champions grouped by cost: each row shows a cost heading over a grid of portraits, with
 * the category icon and tier label hidden. It supplies CategoryViewHolder to the base adapter, and
 * its diff callback identifies rows by cost and rebinds a row when its pair changes.
 */
package app.champion

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.solvirex.tacter.tft.databinding.ListItemChampionsCategoryBinding as ChampionCategoryBinding
import app.tft.comp.Champion
import app.ui.util.GridLayoutManagers
import util.ViewUtils
import com.solvirex.tacter.tft.R

class ChampionCategoryAdapter (
    private val onChampionClick: (Champion) -> Unit
) : BaseChampionCategoryAdapter<Int, ChampionCategoryAdapter.CategoryViewHolder>(DIFF_CALLBACK) {
    override fun createViewHolder(view: View) = CategoryViewHolder(view, onChampionClick)

    class CategoryViewHolder(view: View, onChampionClick: (Champion) -> Unit) :
        BaseChampionCategoryAdapter.BaseCategoryViewHolder<Int>(view, onChampionClick) {
        private val binding = ChampionCategoryBinding.bind(view)

        override fun bind(item: Pair<Int, List<SelectableChampion>>) {
            // The heading is the CostDisclaimer string, a space, then the cost, so a cost of 3
            // ends in " 3".
            binding.categoryName.text = binding.root.context.getString(R.string.CostDisclaimer) + " " +item.first.toString()
            binding.championsList.apply {
                // The layout manager and the inner adapter are reassigned on every bind, not once
                // per holder.
                layoutManager = GridLayoutManagers.create(binding.root.context, 76)
                adapter = clickListener
            }

            clickListener.submitList(item.second)
            // The icon and tier label are hidden on every bind because this layout is shared with
            // other category types.
            ViewUtils.hide(binding.championCategoryIcon)
            binding.championTierName.apply {
                visibility = View.GONE
                ViewUtils.hide(this)
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Pair<Int, List<SelectableChampion>>>() {
            override fun areItemsTheSame(oldItem: Pair<Int, List<SelectableChampion>>, newItem: Pair<Int, List<SelectableChampion>>): Boolean {
                // Rows with the same cost count as the same item, so a changed champion list is
                // treated as an update to that row.
                return oldItem.first == newItem.first
            }

            override fun areContentsTheSame(oldItem: Pair<Int, List<SelectableChampion>>, newItem: Pair<Int, List<SelectableChampion>>): Boolean {
                // Pair equality compares the cost and then the lists element by element, so any
                // change to a SelectableChampion, as its equals defines it, triggers a rebind.
                return oldItem == newItem
            }

        }
    }
}
