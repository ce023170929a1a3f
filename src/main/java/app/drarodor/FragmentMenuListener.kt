/*
 * Counterpart of FragmentEventListener for the composition details screen. Each instance acts only
 * in the callback that matches its kind, and it reads the fragment and its view model at event
 * time rather than holding them from construction.
 */
package app.drarodor

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.platform.analytics.events.CompSection
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorFragment
import extensions.dp

/**
 * kind 0 listens to the scroll view: the toolbar title fades in over the first 56dp scrolled.
 * kind 1 handles the toolbar menu: share.
 */
class FragmentMenuListener(
    private val fragment: DraroDorFragment,
    private val kind: Int,
) : NestedScrollView.OnScrollChangeListener, Toolbar.OnMenuItemClickListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (kind != 0) return
        val fadeHeight = fragment.requireContext().dp(56)
        // The same clamped fade: scrollY over the fade height, so a negative scrollY gives 0 and a
        // missing title is skipped.
        fragment.findToolbarTitle()?.alpha = (scrollY.toFloat() / fadeHeight).coerceIn(0f, 1f)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (kind != 1) return false
        // Any item other than share returns false, so it stays unhandled.
        return when (item.itemId) {
            R.id.share_composition -> {
                fragment.viewModel.onShareClicked(CompSection.COMP_DETAILS_NAV_BAR)
                true
            }
            else -> false
        }
    }
}
