/*
 * Shows SelectableItemChampion entries as champion portraits in a RecyclerView, diffing updates by
 * champion id. Every portrait gets an 8 dp bottom margin, and ChampionPortraitViewHolder draws it
 * with the click callback the adapter was given.
 */
package app.champion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.tft.comp.Champion
import extensions.dpToPx
import com.solvirex.tacter.tft.R

class ChampionPortraitAdapter(
    val onChampionClick: (Champion) -> Unit
) : ListAdapter<SelectableItemChampion, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        @JvmField
        val DIFF_CALLBACK = DiffCallback()
    }

    class DiffCallback : DiffUtil.ItemCallback<SelectableItemChampion>() {
        override fun areItemsTheSame(oldItem: SelectableItemChampion, newItem: SelectableItemChampion): Boolean {
            // Identity is the champion id alone, so toggling selection on the same champion counts
            // as a content change and not as a new item.
            return oldItem.champion.id == newItem.champion.id
        }

        override fun areContentsTheSame(oldItem: SelectableItemChampion, newItem: SelectableItemChampion): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_champion_portrait, parent, false)

        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = view.context.dpToPx(8)
        }

        return ChampionPortraitViewHolder(view, onChampionClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as ChampionPortraitViewHolder).bind(item)
    }
}
