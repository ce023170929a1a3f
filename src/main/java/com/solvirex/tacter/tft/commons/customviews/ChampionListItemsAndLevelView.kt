/*
 * Shows a row of champions, keeping it to a given number of slots. The layout is inflated once in
 * init, and its container is looked up and wrapped in a binding. setChampions then rebuilds the
 * container's children, adding a ChampionView for each visible champion. When the list overflows,
 * it ends the row with one MoreItemsView that carries the overflow count.
 */
package com.solvirex.tacter.tft.commons.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.model.CompositionChampion
import app.composition.ui.ContainerBinding
import utils.findChildViewById
import app.champion.view.BindingHolder
import app.champion.view.ChampionView
import app.champion.view.MoreItemsView

class ChampionListItemsAndLevelView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0),BindingHolder {

	override val binding:ContainerBinding
	init {
		LayoutInflater.from(context).inflate(R.layout.view_champion_list_items_levels,this)
		// Fails fast if the inflated layout has no champions_container, so binding.container is
		// always non-null afterwards.
		val container = findChildViewById(this, R.id.champions_container) as LinearLayout?
			?: throw NullPointerException(
				"Missing required view with ID: " + resources.getResourceName(R.id.champions_container)
			)
		binding = ContainerBinding(this, container)
	}

	fun setChampions(champions:List<CompositionChampion>,champVisibleCount:Int){
		// Clears earlier children so that repeated calls replace the row instead of appending to
		// it.
		binding.container.removeAllViews()
		champions.forEachIndexed { index,champion ->
			val i = index + 1
			// i is the 1-based slot number. Slots before the last one always get a champion. The
			// last slot shows a champion only if that champion is also the list's last one.
			// Otherwise it becomes the "more" view and the loop stops. With champVisibleCount 3
			// and 5 champions, two portraits are shown, followed by "more 3".
			if (i<champVisibleCount){
				binding.root.context.let(::ChampionView).apply {
					setChampion(champion)
				}.let(binding.container::addView)
			}else if(i == champions.size && i==champVisibleCount){
				binding.root.context.let(::ChampionView).apply {
					setChampion(champion)
				}.let(binding.container::addView)
			}else{
				// Remaining champions are summarized in a single "more" view
				val moreItems = champions.size - (champVisibleCount)+1
				binding.root.context.let(::MoreItemsView).apply {
					setTextMore(moreItems)
				}.let(binding.container::addView)
				return
			}
		}
	}

}
