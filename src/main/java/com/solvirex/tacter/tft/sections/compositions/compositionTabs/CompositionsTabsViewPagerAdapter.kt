/*
 * Supplies a pager with three composition-list pages and their tab titles, with each page's index
 * set by CompositionTabsType.tabPosition. getItem and getPageTitle map a position to its enum
 * constant and throw for any other position.
 */
package com.solvirex.tacter.tft.sections.compositions.compositionTabs

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.solvirex.tacter.tft.R
import compositionlist.CompositionListFragment
import compositionlist.CompositionListFragment2
import compositionlist.CompositionListFragment3

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED, and the other
 * pages stop at STARTED.
 */
class CompositionsTabsViewPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager
): FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        // Equals the number of enum constants, so their tabPosition values must cover 0 to count
        // minus 1 with no gaps, or getItem throws for the missing position.
        return CompositionTabsType.values().size
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            CompositionTabsType.FEATURED.tabPosition -> CompositionListFragment()
            CompositionTabsType.FOR_FUN.tabPosition -> CompositionListFragment2()
            CompositionTabsType.TRY_HARDING.tabPosition -> CompositionListFragment3()
            else -> throw IllegalStateException("Illegal item at position: $position")
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            CompositionTabsType.FEATURED.tabPosition -> context.getString(R.string.FeaturedGuidesTab)
            CompositionTabsType.FOR_FUN.tabPosition -> context.getString(R.string.ForFunTab)
            CompositionTabsType.TRY_HARDING.tabPosition -> context.getString(R.string.TryHardingTab)
            else -> throw IllegalStateException("Illegal page title at position: $position")
        }
    }

    /**
     * tabPosition, not declaration order, sets each page's index: TRY_HARDING is page 1 and
     * FOR_FUN is page 2, even though the when branches list FOR_FUN first.
     */
    enum class CompositionTabsType(val tabPosition: Int) {
        FEATURED(0),
        TRY_HARDING(1),
        FOR_FUN(2)
    }
}
