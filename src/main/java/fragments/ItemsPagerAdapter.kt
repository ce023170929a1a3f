/*
 * Supplies the items section's two pages, with their titles and fragments, chosen by position.
 */
package fragments

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.itembuilder.ui.ItemBuilderFragment
import com.solvirex.tacter.tft.R
import items.combinations.view.ItemCombinationsFragment

/** The items section's tabs: the item builder, then the item combinations. */
class ItemsPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Must stay in step with the when branches, because positions other than 0 fall through to the
     * combinations page.
     */
    override fun getCount(): Int = 2

    override fun getPageTitle(position: Int): CharSequence = when (position) {
        0 -> context.getString(R.string.wiki_items_builder_tab)
        else -> context.getString(R.string.wiki_items_combinations_tab)
    }

    /**
     * Returns a new fragment on each call; FragmentPagerAdapter calls it only for pages its
     * fragment manager does not already hold.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> ItemBuilderFragment()
        else -> ItemCombinationsFragment()
    }
}
