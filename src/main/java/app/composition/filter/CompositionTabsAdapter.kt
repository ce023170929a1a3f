package app.composition.filter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

// Adapter for the ViewPager2 instance containing 3 fragments

class CompositionTabsAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    /**
     * The page count is fixed, and every position gets a new fragment of the same type.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment =
        TemporaryCompostionFragment()
}
