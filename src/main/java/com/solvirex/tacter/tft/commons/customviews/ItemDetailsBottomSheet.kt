/*
 * A bottom-sheet panel with the details of one item: image, name, description, effects list, the
 * two items it is built from, and whether its passive stacks. init looks up every child view,
 * failing on any missing one. It then builds the binding, styles the panel and starts it hidden.
 * setItem fills the views from an Item. showWithAnimation and hideWithAnimation slide the panel up
 * and down, and each returns early if the panel is already in the target visibility.
 * onHideListener fires only when the close button is tapped.
 */
package com.solvirex.tacter.tft.commons.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.databinding.ViewItemDetailsBinding as ProgressContentBinding
import app.tft.comp.Item
import extensions.dpToPx
import views.hide
import views.setVisible
import views.show
import utils.findChildViewById
import images.loadImage

class ItemDetailsBottomSheet @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

	/**
	 * The last item bound. setItem uses it to skip rebinding.
	 */
	private var item: Item? = null
	private val binding: ProgressContentBinding
	/**
	 * Created on first access, which is the setAdapter call in init.
	 */
	private val itemEffectsAdapter: ItemEffectsAdapter by lazy { ItemEffectsAdapter() }

	/**
	 * Not called when hideWithAnimation is invoked directly, only from the close button.
	 */
	var onHideListener: () -> Unit = {}

	init {
		LayoutInflater.from(context).inflate(R.layout.view_item_details, this)
		// Returns Nothing, so each elvis below leaves a non-null view.
		fun missingView(id: Int): Nothing =
			throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

		val closeButton = findChildViewById(this, R.id.item_details_close) as TextView?
			?: missingView(R.id.item_details_close)
		val itemEffectsDesc = findChildViewById(this, R.id.item_effect_desc) as TextView?
			?: missingView(R.id.item_effect_desc)
		val itemEffectImage = findChildViewById(this, R.id.item_effect_image) as ImageView?
			?: missingView(R.id.item_effect_image)
		val itemEffects = findChildViewById(this, R.id.item_effects) as RecyclerView?
			?: missingView(R.id.item_effects)
		val itemFromFirst = findChildViewById(this, R.id.item_from_first) as ImageView?
			?: missingView(R.id.item_from_first)
		val itemFromSecond = findChildViewById(this, R.id.item_from_second) as ImageView?
			?: missingView(R.id.item_from_second)
		val itemName = findChildViewById(this, R.id.item_name) as TextView?
			?: missingView(R.id.item_name)
		val itemPassiveStackableRoot = findChildViewById(this, R.id.item_passive_stackable) as LinearLayout?
			?: missingView(R.id.item_passive_stackable)
		val itemPassiveStackableImage = findChildViewById(this, R.id.item_passive_stackable_image) as ImageView?
			?: missingView(R.id.item_passive_stackable_image)
		val itemPassiveStackableText = findChildViewById(this, R.id.item_passive_stackable_text) as TextView?
			?: missingView(R.id.item_passive_stackable_text)
		binding = ProgressContentBinding(
			this,
			closeButton,
			itemEffectsDesc,
			itemEffectImage,
			itemEffects,
			itemFromFirst,
			itemFromSecond,
			itemName,
			itemPassiveStackableRoot,
			itemPassiveStackableImage,
			itemPassiveStackableText
		)
		// Puts the panel in its hidden state from the start. If the view is not already GONE, this
		// also plays the bottom_down animation.
		hideWithAnimation()
		setBackgroundResource(R.drawable.bg_item_details_v2)
		// Horizontal padding is 0, with 10dp on top and 18dp at the bottom.
		setPadding(
			DEFAULT_VALUE,
			context.dpToPx(10),
			DEFAULT_VALUE,
			context.dpToPx(18)
		)
		setElevation(4f);

		// Effects scroll sideways in a single row.
		itemEffects.setLayoutManager(
			LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
		)
		itemEffects.setAdapter(itemEffectsAdapter)
		closeButton.setOnClickListener {
			hideWithAnimation()
			onHideListener()
		}
	}

	fun setItem(item: Item){
		// Compares with ==, so an item equal to the current one leaves every view untouched.
		if (this.item==item) {
			return
		}
		this.item = item
		val items = item.effects
		itemEffectsAdapter.submitList(items)

		binding.itemEffectImage.loadImage(
			item.imageURL
		)
		// Uses the first and last entries. If from has a single entry, both images show that same
		// item.
		item.from.takeIf { it.isNotEmpty() }?.also { from ->
			binding.itemFromFirst.loadImage(
				from.first().imageURL
			)
			binding.itemFromSecond.loadImage(
				from.last().imageURL
			)
		}
		binding.itemName.text = item.name
		// An empty from list hides both images. Their previous images are not cleared, only
		// hidden.
		binding.itemFromFirst.setVisible(
			!item.from.isEmpty()
		)
		binding.itemFromSecond.setVisible(
			!item.from.isEmpty()
		)
		binding.itemEffectDesc.text = item.desc
		// The stakable flag chooses the matching title and icon for the passive row.
		if (item.stakable.not()){
			binding.itemPassiveStackableText.text = context.getString(R.string.ItemPassiveNotStackingTitle)
			binding.itemPassiveStackableImage.setImageDrawable(
				ContextCompat.getDrawable(
					context,
					R.drawable.ic_non_stack
				)
			)

		}else{
			binding.itemPassiveStackableText.text = context.getString(R.string.ItemPassiveStackingTitle)
			binding.itemPassiveStackableImage.setImageDrawable(
				ContextCompat.getDrawable(
					context,
					R.drawable.ic_stack
				)
			)
		}

	}

	fun hideWithAnimation(){
		// A panel that is already GONE does not replay the slide-down.
		if (getVisibility()==View.GONE) {
			return
		}
		val animation = AnimationUtils.loadAnimation(context, R.anim.bottom_down)
		this.startAnimation(animation)
		this.hide()
	}

	/**
	 * Callback is called only if view was not visible
	 */
	fun showWithAnimation(onAnimationEnd: () -> Unit) {
		if (getVisibility()==View.VISIBLE) {
			return
		}
		val animation = AnimationUtils.loadAnimation(context, R.anim.bottom_up)
		// Overrides the resource's duration with 300 ms.
		animation.setDuration(300L)
		animation.setAnimationListener(
			AnimationEndListener(
				onAnimationEnd
			)
		)
		// The animation starts before show is called, and onAnimationEnd runs once it finishes.
		startAnimation(animation)
		this.show()
	}



	companion object {
		/**
		 * Used for the zero horizontal padding in init.
		 */
		const val DEFAULT_VALUE:Int = 0
	}

}
