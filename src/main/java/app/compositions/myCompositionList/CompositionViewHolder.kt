/*
 * Binds one saved composition to a list row: the constructor looks up the row's child views once
 * into a ChampionCategoryBinding, and each bind call fills them from a Composition. Bind writes
 * the title and patch text and rebuilds the trait icon row. It then hands the champions and the
 * holder's fixed level to the champion strip, and attaches a click handler that passes the bound
 * composition to onClick. Because the binding is built at construction, a layout lacking any
 * required child fails when the holder is created, not when it is bound.
 */
package app.compositions.myCompositionList

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.recycler.ItemViewHolder
import app.composition.ui.ChampionCategoryBinding
import app.ui.util.LayoutUtils
import util.ViewUtils

import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.commons.customviews.ChampionListItemsAndLevelView
import com.solvirex.tacter.tft.model.Composition


class CompositionViewHolder(
    view: View,
    private val level: Int,
    val onClick: (Composition) -> Unit
) : ItemViewHolder<Composition>(view) {
    /**
     * Each lookup runs only if the previous one succeeded, so missingId always holds the ID of the
     * first view that was not found; for example, if composition_title is absent, missingId stays
     * at that ID and the exception reports its resource name.
     */
    private val binding: ChampionCategoryBinding = run {
        // Tracks the child view being looked up so a missing one can be reported by name
        var missingId = R.id.bottomImagesContainer
        val championsList: ChampionListItemsAndLevelView? =
            ViewUtils.findChildViewById(view, R.id.bottomImagesContainer)
        if (championsList != null) {
            missingId = R.id.changeIndicatorText
            val patchIndicator: TextView? = ViewUtils.findChildViewById(view, R.id.changeIndicatorText)
            if (patchIndicator != null) {
                missingId = R.id.composition_title
                val tierName: TextView? = ViewUtils.findChildViewById(view, R.id.composition_title)
                if (tierName != null) {
                    missingId = R.id.patchText
                    val categoryIcon: TextView? = ViewUtils.findChildViewById(view, R.id.patchText)
                    if (categoryIcon != null) {
                        missingId = R.id.traits_list
                        val tierRing: LinearLayout? = ViewUtils.findChildViewById(view, R.id.traits_list)
                        if (tierRing != null) {
                            return@run ChampionCategoryBinding(
                                /* constraintRoot = */ view as ConstraintLayout,
                                /* championsList = */ championsList,
                                /* patchIndicator = */ patchIndicator,
                                /* tierName = */ tierName,
                                /* categoryIcon = */ categoryIcon,
                                /* tierRing = */ tierRing
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bind(composition: Composition) {
        (binding.tierName as TextView).text = composition.name
        (binding.categoryIcon as TextView).text = binding.constraintRoot.context.getString(R.string.PatchIndicator, composition.patch.patchCode)
        (binding.tierRing as LinearLayout).removeAllViews()
        // The row is cleared first because holders are reused; without it, rebinding would append
        // these icons after the previous composition's icons.
        composition.traits.forEach { trait ->
            val imageView = ImageView(binding.constraintRoot.context)
            ViewUtils.loadImage(imageView, trait.iconURL)
            LayoutUtils.setSize(imageView, 20, 20)
            val layoutParams = imageView.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(0, 0, LayoutUtils.dpToPx(imageView.context, 8), 0)
            // The tint is applied only when the trait has a current effect with a color, and
            // Color.parseColor throws on a string it cannot parse.
            trait.currentEffect?.color?.let { imageView.imageTintList = ColorStateList.valueOf(Color.parseColor(it)) }
            (binding.tierRing as LinearLayout).addView(imageView)
        }
        (binding.championsList as ChampionListItemsAndLevelView).setChampions(composition.champions, level)
        // The listener is replaced on every bind so that a recycled row reports the composition it
        // now shows.
        binding.constraintRoot.setOnClickListener { onClick(composition) }
    }

    companion object {
        const val ITEM_TYPE = 0
    }
}
