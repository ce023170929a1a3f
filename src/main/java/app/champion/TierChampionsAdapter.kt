/*
 * Lists tiers. Each row shows the tier name and a ring in the tier's color, above a nested grid of
 * that tier's champions. Rows are diffed by tier name, and each row hands its champions to the
 * clickListener it inherits from BaseCategoryViewHolder, which serves as the grid's adapter.
 */
package app.champion

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.solvirex.tacter.tft.databinding.ListItemChampionsCategoryBinding as ChampionCategoryBinding
import app.tft.comp.Champion
import app.ui.util.GridLayoutManagers
import app.ui.util.parseColorOrDefault
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.model.Tier

class TierChampionsAdapter(
    val onChampionClick: (Champion) -> Unit
) : BaseChampionCategoryAdapter<Tier, TierChampionsAdapter.TierViewHolder>(DIFF_CALLBACK) {

    companion object {
        @JvmField
        val DIFF_CALLBACK = DiffCallback()
    }

    class DiffCallback : DiffUtil.ItemCallback<Pair<Tier, List<SelectableItemChampion>>>() {
        override fun areItemsTheSame(
            oldItem: Pair<Tier, List<SelectableItemChampion>>,
            newItem: Pair<Tier, List<SelectableItemChampion>>
        ): Boolean {
            // Rows match by tier name, so a new champion list or color under the same name rebinds
            // the row in place.
            return oldItem.first.name == newItem.first.name
        }

        override fun areContentsTheSame(
            oldItem: Pair<Tier, List<SelectableItemChampion>>,
            newItem: Pair<Tier, List<SelectableItemChampion>>
        ): Boolean {
            // Pair equality compares the tier and then the champion lists element by element, so a
            // selection change on any champion marks the row as changed.
            return oldItem == newItem
        }
    }

    override fun createViewHolder(view: View): TierViewHolder {
        return TierViewHolder(view, onChampionClick)
    }

    class TierViewHolder(view: View, onChampionClick: (Champion) -> Unit) :
        BaseCategoryViewHolder<Tier>(view, onChampionClick) {

        val binding = ChampionCategoryBinding.bind(view)

        override fun bind(item: Pair<Tier, List<SelectableItemChampion>>) {
            val (tier, champions) = item
            // This is also set to false below, so tier rows never show the category icon.
            binding.championCategoryIcon.isGone = true

            binding.categoryName.text =
                binding.root.context.getString(R.string.TierDisclosure, tier.name)

            binding.championsList.layoutManager =
                binding.root.context.let { GridLayoutManagers.create(it, 76) }
            // The nested adapter is attached again on each bind because a recycled row may last
            // have shown another tier.
            binding.championsList.adapter = clickListener
            clickListener.submitList(champions)

            binding.championCategoryIcon.isVisible = false
            binding.championTierName.isVisible = true
            binding.championTierRing.isVisible = true
            binding.championTierName.text = tier.name
            // The same tier color tints both the name text and the ring.
            binding.championTierName.setTextColor(String.parseColorOrDefault(color = tier.color))
            binding.championTierRing.setColorFilter(String.parseColorOrDefault(color = tier.color))
        }
    }
}
