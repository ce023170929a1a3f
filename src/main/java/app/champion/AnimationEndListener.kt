/*
 * Adjusts the champion list when an animation ends: it resets the list's padding so the bottom
 * clears the selected-champion bar, then hands the stored filter state and scroll target pair
 * unchanged to the fragment's applyScrollEvent. The start and repeat callbacks do nothing.
 */
package app.champion

import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import util.ViewUtils
import com.solvirex.tacter.tft.sections.champions.championList.ChampionListFragment
import com.solvirex.tacter.tft.sections.champions.championList.ChampionListViewModel

class AnimationEndListener(
    private val fragment: ChampionListFragment,
    private val state: ChampionListViewModel.Filter,
    private val scrollTarget: Pair<Int, Int>
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        fragment.binding.championsList.apply {
            val paddingTop = ViewUtils.dpToPx(fragment.requireContext(), 8)
            // The bar's height is read when the animation finishes, so the padding uses the bar's
            // measured height at that moment.
            val barHeight = (fragment.binding.championsListSelectedChampionContainer.root as ConstraintLayout).height
            val margin = ViewUtils.dpToPx(fragment.requireContext(), 16)
            // Bottom padding is the bar height plus 16dp; for example, a 120px bar at 2x density
            // gives 120 + 32 = 152px.
            setPadding(0, paddingTop, 0, barHeight + margin)
        }

        fragment.binding.championsList.apply {
            // The scroll runs only after setPadding, in the same callback.
            fragment.applyScrollEvent(this, state, scrollTarget)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
