package app.composition.filter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.composition.search.CompositionSearchChampionsFragment
import app.composition.search2.CompositionSearchItemsFragment
import composition.search.traits.CompositionSearchTraitsFragment

// Adapter for the ViewPager2 instance containing 3 fragments

class CompositionTabsAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    /**
     * The page count is fixed: champions, items, then traits, each page a new fragment.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> CompositionSearchChampionsFragment()
        1 -> CompositionSearchItemsFragment()
        else -> CompositionSearchTraitsFragment()
    }
}
