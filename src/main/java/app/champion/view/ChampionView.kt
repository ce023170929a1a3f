/*
 * A custom ConstraintLayout that inflates view_champion_with_items into itself, looks up the icon,
 * items and level children, and wraps them in a ChampionWithItemsBinding. setChampion then
 * rebuilds the view from a CompositionChampion: a 36-sized icon with a border and an end margin,
 * one 12-sized image per item, and a row of tinted stars for levels above 1. Each container is
 * cleared first, so repeated calls replace content instead of adding to it.
 */
package app.champion.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.model.CompositionChampion
import com.solvirex.tacter.tft.databinding.ViewChampionWithItemsBinding as ChampionWithItemsBinding
import app.ui.util.parseColorOrDefault
import util.ViewUtils
import util.ViewUtils as LayoutUtils

class ChampionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: ChampionWithItemsBinding

    /**
     * Inflation must come before the lookups. Any required child missing from the layout throws
     * NullPointerException with the resource name, so construction fails at once rather than on
     * the first bind.
     */
    init {
        inflate(context, R.layout.view_champion_with_items, this)
        val championIcon = ViewBindings.findChildViewById<ImageView>(this, R.id.champion_icon)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.champion_icon)
            )
        val itemsContainer = ViewBindings.findChildViewById<LinearLayout>(this, R.id.items_container)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.items_container)
            )
        val levelContainer = ViewBindings.findChildViewById<LinearLayout>(this, R.id.level_container)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.level_container)
            )
        binding = ChampionWithItemsBinding(this, championIcon, itemsContainer, levelContainer)
    }

    fun setChampion(champion: CompositionChampion,) {
        with(binding) {
            championIcon.let { imageView ->
                ViewUtils.loadImage(imageView, champion.imageURL, 8.0)
                LayoutUtils.setSize(imageView, 36, 36)
                LayoutUtils.setBorder(
                    imageView = imageView,
                    color = Int.parseColorOrDefault(champion.costColor),
                    width = 2.0,
                )
                // The cast assumes the icon sits directly in this ConstraintLayout. The params are
                // changed in place, and only the end-side margin gets 4 dp converted to pixels.
                val params = imageView.layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(0, 0, LayoutUtils.dpToPx(imageView.context, 4), 0)
            }
            // Old item images are removed first; an empty items list leaves the container empty.
            itemsContainer.let { linearLayout ->
                itemsContainer.removeAllViews()
                champion.items.forEach { item ->
                    val imageView = ImageView(itemsContainer.context)
                    ViewUtils.loadImage(
                        imageView = imageView,
                        url = item.iconRef,
                    )
                    LayoutUtils.setSize(imageView, 12, 12)
                    itemsContainer.addView(imageView)
                }
            }
            levelContainer.let { linearLayout ->
                linearLayout.removeAllViews()
                val level = champion.level
                // Level 2 and level 3 each have their own star tint; the stars below are drawn
                // only when level is above 1.
                val color = when (level) {
                    2 -> "#ABABAB"
                    3 -> "#BAA944"
                    else -> ""
                }

                if (level > 1) {
                    // Adds one star per level, each 8 by 8: level 2 adds two and level 3 adds
                    // three.
                    for (i in 1..level) {
                        val imageView = ImageView(levelContainer.context)
                        imageView.setImageResource(R.drawable.ic_star)
                        imageView.setColorFilter(Color.parseColor(color))
                        LayoutUtils.setSize(imageView, 8, 8)
                        levelContainer.addView(imageView)
                    }
                }
            }
        }
    }
}
