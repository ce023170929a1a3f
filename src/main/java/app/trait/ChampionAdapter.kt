/*
 * Shows trait champion thumbnails in a RecyclerView, each with a rounded image and a coloured
 * border. ListAdapter uses DIFF_CALLBACK to compare each submitted list and rebinds only the rows
 * that changed. onCreateViewHolder inflates the row, and ChampionViewHolder binds its views once.
 * onBindViewHolder then only loads the image and picks the border colour.
 */
package app.trait

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.parseColorOrDefault
import app.tft.comp.Trait
import views.setBorderColor
import app.util2.loadRoundedImage
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.databinding.ListItemTraitChampionBinding

class ChampionAdapter :
		ListAdapter<Trait.ChampionThumbnail, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return ChampionViewHolder(LayoutInflater
															.from(parent.context)
															.inflate(R.layout.list_item_trait_champion, parent, false))
	}
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

		val champion: Trait.ChampionThumbnail = getItem(position)
		// The cast holds because onCreateViewHolder only ever creates ChampionViewHolder.
		val championHolder = holder as ChampionViewHolder

		championHolder.binding.championThumbnail.loadRoundedImage(champion.imageURL, 4.0)

		// Selected champions get the accent border, others the colour of their cost
		val cost = if (championHolder.binding.root.isSelected) {
			ContextCompat.getColor(championHolder.binding.root.context, R.color.secondary)
		} else {
			String.parseColorOrDefault(champion.costColor)
		}

		// The border colour is set on every bind, so a recycled view does not keep the previous
		// champion's border.
		championHolder.binding.championThumbnail.setBorderColor(cost, 2.0)
	}

	class ChampionViewHolder(view: View)
		: RecyclerView.ViewHolder(view) {

		val binding = ListItemTraitChampionBinding.bind(view)
	}
	companion object {

		val DIFF_CALLBACK: DiffUtil.ItemCallback<Trait.ChampionThumbnail> =
				object : DiffUtil.ItemCallback<Trait.ChampionThumbnail>() {

					// Rows match by id, so a champion whose other fields change is rebound in
					// place rather than removed and reinserted.
					override fun areItemsTheSame(
						oldItem: Trait.ChampionThumbnail,
						newItem: Trait.ChampionThumbnail): Boolean = oldItem.id == newItem.id


					// Equality decides whether a matched row needs rebinding.
					override fun areContentsTheSame(
						oldItem: Trait.ChampionThumbnail,
						newItem: Trait.ChampionThumbnail): Boolean = oldItem == newItem
		}
	}
}
