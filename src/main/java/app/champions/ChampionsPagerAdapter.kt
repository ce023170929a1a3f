/*
 * Supplies the three tabs of the champions screen: the champion list, the trait list and items,
 * each titled from a string resource. Both methods map a position with the same when, so positions
 * 0, 1 and the rest must stay aligned between them. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
 * only the visible page reaches RESUMED and the others stop at STARTED.
 */
package app.champions

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.trait.TraitListFragment
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.sections.champions.championList.ChampionListFragment
import com.solvirex.tacter.tft.sections.items.ItemsFragment

class ChampionsPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Must match the positions handled below, because any position past 1 falls through to items.
     */
    override fun getCount(): Int = 3

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> context.getString(R.string.ChampionsTitle)
            1 -> context.getString(R.string.TraitsTitle)
            else -> context.getString(R.string.ItemsTitle)
        }
    }

    /**
     * The manager calls this only when it holds no fragment for the position, so each call builds
     * a fresh instance.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> ChampionListFragment()
            1 -> TraitListFragment()
            else -> ItemsFragment()
        }
    }
}
