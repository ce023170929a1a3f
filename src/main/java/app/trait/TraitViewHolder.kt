/*
 * Binds one trait row: its icon, name, type, optional description and two nested lists. The
 * effects go to a vertical list and the champions to a six-column grid, each through an adapter
 * the holder keeps for its whole life.
 */
package app.trait

import android.view.View
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.recycler.ItemViewHolder
import app.tft.comp.Trait
import views.gone
import views.visible
import images.loadImage
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.databinding.ListItemTraitBinding as ItemMatchesInfoBinding

class TraitViewHolder(val view: View) : ItemViewHolder<Trait>(view) {

	val effectAdapter = TraitEffectAdapter()
	val championAdapter = ChampionAdapter()

	val binding = ItemMatchesInfoBinding.bind(view)

	override fun bind(trait: Trait) {

		binding.traitIcon.loadImage(trait.imageURL)
		// The icon is tinted light gray whatever colours the image has.
		binding.traitIcon.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.ligthGray))

		binding.traitName.text = trait.name
		// Example: a type of "CLASS" is shown as "Class".
		binding.traitType.text = trait.type.lowercase().capitalize(Locale.current)

		// A null or empty description hides the view so it takes no space.
		if (!trait.description.isNullOrEmpty()) {
			binding.traitEffect.text = trait.description
			binding.traitEffect.visible()
		} else {
			binding.traitEffect.gone()
		}

		// Layout managers are replaced on every bind while the adapters are reused, so submitList
		// diffs against what this holder showed before.
		binding.traitEffects.layoutManager = LinearLayoutManager(binding.root.context)
		binding.traitEffects.adapter = effectAdapter
		effectAdapter.submitList(trait.effects)

		binding.traitChampions.layoutManager = GridLayoutManager(binding.root.context, 6)
		binding.traitChampions.adapter = championAdapter
		championAdapter.submitList(trait.champions)
	}
}
