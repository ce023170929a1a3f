package com.solvirex.tacter.tft.sections.compositions.compositionBuilder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.recycler.ItemViewHolder
import app.ui.view.ViewHelper
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.model.TraitCount

/**
 * A trait row of the builder (list_item_composition_builder_trait): icon, and the trait's name
 * after the number of its units in the composition; a click hands the trait to [onClick].
 */
class CompositionItemViewHolder(view: View, private val onClick: (TraitCount) -> Unit) : ItemViewHolder<TraitCount>(view) {
    private val icon = view.findViewById<ImageView>(R.id.champion_trait_icon)!!
    private val name = view.findViewById<TextView>(R.id.champion_trait_name)!!

    override fun bind(item: TraitCount) {
        name.text = "${item.units} ${item.name}"
        ViewHelper.loadImage(icon, item.iconURL)
        itemView.setOnClickListener { onClick(item) }
    }
}
