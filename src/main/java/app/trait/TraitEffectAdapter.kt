/*
 * Lists the effects of a trait, each row showing its unit count and description. ListAdapter diffs
 * each submitted list with DIFF_CALLBACK. The holder binds its views once, and onBindViewHolder
 * fills the two text fields.
 */
package app.trait

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.databinding.ListItemTraitEffectBinding
import com.solvirex.tacter.tft.model.TraitEffect

class TraitEffectAdapter :
		ListAdapter<TraitEffect, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return TraitEffectViewHolder(LayoutInflater
																	 .from(parent.context)
																	 .inflate(R.layout.list_item_trait_effect, parent, false))
	}
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

		val effect: TraitEffect = getItem(position)
		// The cast holds since onCreateViewHolder creates only TraitEffectViewHolder.
		val effectHolder = holder as TraitEffectViewHolder

		// The unit count is turned into a string so that it is shown as text.
		effectHolder.binding.traitEffectTriggerNumber.text = effect.units.toString()
		effectHolder.binding.traitEffectDescription.text = effect.desc
	}

	class TraitEffectViewHolder(view: View)
		: RecyclerView.ViewHolder(view) {

		val binding = ListItemTraitEffectBinding.bind(view)
	}
	companion object {

		val DIFF_CALLBACK: DiffUtil.ItemCallback<TraitEffect> =
				object : DiffUtil.ItemCallback<TraitEffect>() {

					// Identity here is full equality, so an edited effect counts as a removal plus
					// an insertion. areContentsTheSame is then only reached for items that are
					// already equal.
					override fun areItemsTheSame(
						oldItem: TraitEffect,
						newItem: TraitEffect): Boolean = oldItem == newItem


					override fun areContentsTheSame(
						oldItem: TraitEffect,
						newItem: TraitEffect): Boolean = oldItem == newItem
		}
	}
}
