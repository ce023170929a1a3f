/*
 * Inflates the composition positioning layout, checks that its four rows and guide views exist,
 * and collects the hexagon mask views inside the rows as board slots. Slots are ordered row by
 * row, first to fourth, each in child order. setItemList paints slots by index from a list of
 * champion keys, and each slot's click goes through a ViewClickDispatcher built with this view.
 */
package com.solvirex.tacter.tft.sections.compositions.compositionBuilder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.children
import androidx.viewbinding.ViewBindings
import com.solvirex.tacter.tft.R
import app.tft.comp.ChampionKey
import images.loadImage
import app.champion.view.ViewClickDispatcher

class HexagonLinearLayoutView : FrameLayout {

    companion object {

        private const val INITIAL_INDEX = 0
    }

    /**
     * Starts as a no-op lambda until setListener replaces it.
     */
    internal var listener: (Int) -> Unit = {}

    /**
     * Slot views in board order, fixed once the constructor fills it; an index passed to
     * setItemList is a position in this list.
     */
    internal val maskViews: List<HexagonMaskView>

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val rootView = (inflate(context, R.layout.view_composition_positioning, this) as ViewGroup)
            .children.first()

        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: ".plus(
                rootView.resources.getResourceName(
                    id
                )
            )
        )

        // Every required view of the layout must be present; the first missing one is reported
        val firstRow = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.firstRow)
            ?: throw missingView(R.id.firstRow)
        val fourthRow = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.fourthRow)
            ?: throw missingView(R.id.fourthRow)
        // These guides and spaces are looked up only so the constructor fails fast when one is
        // absent; the results are not kept.
        ViewBindings.findChildViewById<Space>(rootView, R.id.fourthRow_vertical_guide)
            ?: throw missingView(R.id.fourthRow_vertical_guide)
        ViewBindings.findChildViewById<Guideline>(rootView, R.id.guide_first_end)
            ?: throw missingView(R.id.guide_first_end)
        ViewBindings.findChildViewById<Guideline>(rootView, R.id.guide_first_start)
            ?: throw missingView(R.id.guide_first_start)
        ViewBindings.findChildViewById<Guideline>(rootView, R.id.guide_second_end)
            ?: throw missingView(R.id.guide_second_end)
        val secondRow = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.secondRow)
            ?: throw missingView(R.id.secondRow)
        ViewBindings.findChildViewById<Space>(rootView, R.id.secondRow_vertical_guide)
            ?: throw missingView(R.id.secondRow_vertical_guide)
        val thirdRow = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.thirdRow)
            ?: throw missingView(R.id.thirdRow)
        ViewBindings.findChildViewById<Space>(rootView, R.id.thirdRow_vertical_guide)
            ?: throw missingView(R.id.thirdRow_vertical_guide)

        val constraintLayout = rootView as ConstraintLayout

        // Concatenates the rows' children in order; e.g. rows holding 3, 4, 3 and 4 children give
        // 14 views, the first row's at indices 0 to 2.
        val allChildren = listOf(
            firstRow, secondRow, thirdRow, fourthRow
        ).fold(listOf<View>()) { acc, linearLayout ->
            acc + linearLayout.children.toList()
        }

        // Only HexagonMaskView children become slots; any other row children and every
        // HexagonTacterMaskView, though it extends HexagonMaskView, are dropped and take no index.
        maskViews = allChildren.filterIsInstance<HexagonMaskView>().filter {
            it !is HexagonTacterMaskView
        }

        // Every slot starts gray, the same look setItemList gives an unassigned champion.
        maskViews.forEach {
            it.setImageResource(R.color.gray)
            it.setOnClickListener(ViewClickDispatcher(this))
        }
    }

    /**
     * Paints slot i from items[i]: an entry loads its icon URL, unassigned shows gray, unknown
     * shows the secondary color. getOrNull skips items beyond the last slot, and slots beyond the
     * last item keep what they showed; e.g. 5 items change only slots 0 to 4.
     */
    fun setItemList(items: List<ChampionKey>) {
        items.forEachIndexed { index, item ->
            when (item) {
                is ChampionKey.ChampionEntry -> maskViews.getOrNull(index)?.loadImage(item.iconUrl)
                is ChampionKey.UnassignedChampion -> maskViews.getOrNull(index)
                    ?.setImageResource(R.color.gray)
                is ChampionKey.UnknownChampion -> maskViews.getOrNull(index)
                    ?.setImageResource(R.color.secondary)
            }
        }
    }

    fun setListener(callback: (Int) -> Unit) {
        listener = callback
    }
}
