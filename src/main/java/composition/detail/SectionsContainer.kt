/*
 * Turns composition sections into views and places them, ordered by priority, inside a
 * LinearLayout. Builder.build sorts the sections, maps each section type to its own view with
 * layout params and callbacks, and wraps some of the views in a SectionFragment. The private
 * constructor means a container can only come from build. attachViews then clears the root, adds
 * the views and calls hideTitle on each one, which is where they bind their content. The casts in
 * build and attachViews require every section view to implement CompositionTitleBinder.
 */
package composition.detail

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.tft.comp.Champion
import app.tft.comp.CompositionSection
import extensions.dpToPx

/**
 * Holds the views already built and ordered; they are not placed in root until attachViews runs.
 */
class SectionsContainer private constructor(
    private val root: LinearLayout,
    private val sections: List<View>
) {
    /**
     * Clearing root first means a second call re-adds the same views instead of duplicating them.
     * hideTitle runs after addView, so each view is already attached when it binds.
     */
    fun attachViews() {
        root.removeAllViews()

        sections.forEach { view ->
            root.addView(view)
            (view as CompositionTitleBinder).hideTitle()
        }
    }

    /**
     * onClickAuthor, onClickVideoGuide and onClickLike go only to the guide header.
     * onClickChampion goes to the champions and traits views, onClickProSection to the
     * SectionFragment wrapper, and onClickCallback to the share view.
     */
    class Builder(
        private val root: LinearLayout,
        private val sections: List<CompositionSection>,
        private val proLocked: Boolean,
        private val onClickVideoGuide: (String) -> kotlin.Unit,
        private val onClickAuthor: (String) -> kotlin.Unit,
        private val onClickLike: (Boolean) -> kotlin.Unit,
        private val onClickProSection: () -> kotlin.Unit,
        private val onClickChampion: (Champion?) -> kotlin.Unit,
        private val onClickCallback: () -> kotlin.Unit
    ) {

        fun build(): SectionsContainer {
            val context = root.context

            // sortedWith is stable, so sections with equal priority keep their input order.
            // Example: priorities 3, 1, 3 come out as 1, then both 3s in their original order.
            val sortedSections = sections.filterNotNull().sortedWith(SectionComparator())

            // Each section becomes a view paired with its expanded flag. Most views get a 16 dp
            // top margin. The traits view gets 24 dp, and the guide header and the share view get
            // none.
            val sectionViews = sortedSections.map { section ->
                when (section) {
                    is CompositionSection.GuideSection -> CompositionHeaderView(section, onClickAuthor, onClickVideoGuide, onClickLike, context)
                        .apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT) }
                    is CompositionSection.BoardsSection -> CompositionBoardView(section, context).apply {
                        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                            .apply {
                                setMargins(0, context.dpToPx(16), 0, 0)
                            }
                        orientation = LinearLayout.VERTICAL
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    is CompositionSection.ChampionsSection -> EarlyGameView(section, onClickChampion, context).apply {
                        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                            .apply {
                                setMargins(0, context.dpToPx(16), 0, 0)
                            }
                        orientation = LinearLayout.VERTICAL
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    is CompositionSection.ItemsSection -> PrioritizationView(section, context).apply {
                        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                            .apply {
                                setMargins(0, context.dpToPx(16), 0, 0)
                            }
                        orientation = LinearLayout.VERTICAL
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    is CompositionSection.AlternativesSection -> CompositionAlternativesView(section, context).apply {
                        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                            .apply {
                                setMargins(0, context.dpToPx(16), 0, 0)
                            }
                        orientation = LinearLayout.VERTICAL
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    is CompositionSection.LevelNineSection -> ItemAlternativesView(section, context).apply {
                        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                            .apply {
                                setMargins(0, context.dpToPx(16), 0, 0)
                            }
                        orientation = LinearLayout.VERTICAL
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    is CompositionSection.TextSection -> TextBlockView(section, context).apply {
                        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                            .apply {
                                setMargins(0, context.dpToPx(16), 0, 0)
                            }
                        orientation = LinearLayout.VERTICAL
                    }
                    is CompositionSection.SummarySection -> CompositionCountersView(section, context).apply {
                        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                            .apply {
                                setMargins(0, context.dpToPx(16), 0, 0)
                            }
                        orientation = LinearLayout.VERTICAL
                        gravity = Gravity.CENTER_HORIZONTAL

                    }
                    is CompositionSection.DividerSection -> CompositionShareView(onClickCallback, context).apply {
                        // A divider section becomes the share button row. The section itself is
                        // not passed in, and the view has no margin and no centring gravity.
                        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                        orientation = LinearLayout.VERTICAL
                    }
                    is CompositionSection.TraitsSection -> DraroDorView(section, onClickChampion, context).apply {
                        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                            .apply {
                                // Traits sit 24 dp below the previous section instead of the 16 dp
                                // used elsewhere.
                                setMargins(0, context.dpToPx(24), 0, 0)
                            }
                        orientation = LinearLayout.VERTICAL
                    }
                } to section.expanded
            }.map { (v, expanded) ->
                val composition = v as CompositionTitleBinder

                // Flagged sections are wrapped so a click leads to the pro section, keeping the original top margin
                if (!expanded || proLocked) {
                    // The view is returned unchanged when expanded is false or proLocked is true,
                    // so with proLocked set no section is wrapped.
                    v
                } else {
                    // Only an expanded section in an unlocked container reaches here. The wrapper
                    // receives the view through its CompositionTitleBinder side.
                    SectionFragment(composition, onClickProSection, context).apply {
                        // The wrapper, not v, is what gets added to root, so it needs its own
                        // params with the same MATCH_PARENT width and WRAP_CONTENT height.
                        val params = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                        // Takes the top margin from v's MarginLayoutParams; the guide header has
                        // none, so it gets 0.
                        params.setMargins(0, (v.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0, 0, 0)

                        layoutParams = params
                    }
                }
            }

            // The list keeps the sorted order, so attachViews adds the views by ascending
            // priority.
            return SectionsContainer(root, sectionViews)
        }

        class SectionComparator : Comparator<CompositionSection> {
            override fun compare(a: CompositionSection, b: CompositionSection): Int {
                // Ascending order: a section with priority 1 comes before one with 2, and equal
                // priorities compare as 0.
                return compareValues(a.priority, b.priority)
            }
        }

    }
}
