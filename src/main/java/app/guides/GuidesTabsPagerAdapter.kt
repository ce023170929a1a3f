/*
 * Supplies the two pages of the guides tabs. Position 0 is the full guide list and any other
 * position is the composition list, each with a matching title from string resources. Only the
 * visible page is resumed; the others are held at a lower lifecycle state.
 */
package app.guides

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.myCompositionList.MyCompositionListFragment

class GuidesTabsPagerAdapter(private val context: Context, manager: FragmentManager) :
    FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getPageTitle(position: Int): CharSequence {
        return if (position == 0) context.getString(R.string.AllGuidesTab)
        else context.getString(R.string.MyGuidesTab)
    }

    override fun getItem(position: Int): Fragment {

        return if (position == 0)
            GuideListFragment()
        else MyCompositionListFragment().apply {
            // A new fragment is built on each getItem call. The "showCreateComp" flag travels in
            // its arguments, so it is still there when the fragment is recreated.
            arguments = bundleOf("showCreateComp" to true)
        }

    }

    override fun getCount(): Int = 2

}
