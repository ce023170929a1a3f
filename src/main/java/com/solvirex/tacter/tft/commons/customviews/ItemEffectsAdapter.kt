/*
 * Binds a list of item effects to rows. ListAdapter diffs each submitted list with DIFF_CALLBACK
 * and rebinds only the rows that changed. Each holder finds its two views once, and bind fills
 * them for each effect.
 */
package com.solvirex.tacter.tft.commons.customviews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.tft.comp.Item
import app.ui.util.parseColorOrDefault
import com.solvirex.tacter.tft.R
import images.loadImage

/**
 * The effects row of the item details sheet: each effect's icon and value, the value in the
 * effect's colour when it has one.
 */
class ItemEffectsAdapter : ListAdapter<Item.ItemEffect, ItemEffectsAdapter.EffectViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EffectViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_item_effect, parent, false)
        return EffectViewHolder(view)
    }

    override fun onBindViewHolder(holder: EffectViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class EffectViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val icon: ImageView = ViewCompat.requireViewById(view, R.id.item_effect_icon)
        private val value: TextView = ViewCompat.requireViewById(view, R.id.item_effect_value)
        /**
         * Read at construction, before any bind, so a recycled row whose previous effect had a
         * colour returns to the layout's colours when the next effect has none.
         */
        private val defaultTextColors = value.textColors

        fun bind(effect: Item.ItemEffect) {
            icon.loadImage(effect.iconURL)
            value.text = effect.value
            // A colour string that cannot be parsed gives parseColorOrDefault's grey, not the
            // default colours.
            effect.color?.let { value.setTextColor(Int.parseColorOrDefault(it)) } ?: value.setTextColor(defaultTextColors)
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Item.ItemEffect>() {
            // Rows are matched by name, so two effects with the same name count as one item when
            // diffing.
            override fun areItemsTheSame(oldItem: Item.ItemEffect, newItem: Item.ItemEffect) = oldItem.name == newItem.name

            override fun areContentsTheSame(oldItem: Item.ItemEffect, newItem: Item.ItemEffect) = oldItem == newItem
        }
    }
}
