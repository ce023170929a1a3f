/*
 * Provides a generic RecyclerView list adapter whose items pair a category key of type C with that
 * category's selectable champions. Every row inflates the same category layout, subclasses build
 * the holder through createViewHolder, and binding passes the whole pair to the holder's bind.
 * Each holder owns a ChampionPortraitAdapter built from the click callback, which subclasses
 * attach to their inner list.
 */
package app.champion

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.tft.comp.Champion
import com.solvirex.tacter.tft.R

abstract class BaseChampionCategoryAdapter<C, VH : BaseChampionCategoryAdapter.BaseCategoryViewHolder<C>>(
    diffCallback: DiffUtil.ItemCallback<Pair<C, List<SelectableChampion>>>
) : ListAdapter<Pair<C, List<SelectableChampion>>, VH>(diffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_champions_category, parent, false)
            .let { createViewHolder(it) }
    }

    abstract fun createViewHolder(view: View): VH

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position))
    }

    abstract class BaseCategoryViewHolder<C>(
        protected val view: View,
        protected val onChampionClick: (Champion) -> Unit
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Despite its name this is an adapter; one is created per holder and reused on every bind.
         */
        protected val clickListener = ChampionPortraitAdapter(onChampionClick)

        abstract fun bind(item: Pair<C, List<SelectableChampion>>): Unit
    }
}
