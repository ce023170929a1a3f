/*
 * Builds the champion detail pager's pages once, at construction. The stats page always comes
 * first, followed by items, traits and compositions pages only when their lists are non-empty.
 * Each page fragment gets its data through a Bundle, and getCount, getPageTitle and getItem all
 * read one fixed list.
 */
package app.brirafen

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.tft.comp.Item
import app.tft.comp.Trait
import com.solvirex.tacter.tft.model.BriraFen
import com.solvirex.tacter.tft.model.Composition

class BriraFenPagerAdapter(
    context: Context,
    manager : FragmentManager,
    briraFen: BriraFen,
    val traits: List<Trait>,
    val items: List<Item>,
    val compositions: List<Composition>
) : FragmentPagerAdapter(
    manager,
    // resume only the current fragment
    1
) {

    /**
     * Ordered title-to-fragment pairs, with position 0 always the stats page. Example: with items
     * empty and traits and compositions present, the list is stats, traits, compositions, so
     * getCount is 3 and position 2 is the compositions page.
     */
    private val fragments: List<Pair<String, Fragment>>

    init {
        // mutableMapOf keeps insertion order, which fixes the page order. A repeated title would
        // keep one entry, holding the later fragment in the first slot.
        fragments = mutableMapOf<String, Fragment>().apply {

            val statsFragment = ChampionAbilityFragment()
            statsFragment.arguments = Bundle().apply {
                putSerializable("ABILITY", briraFen.ability)
                // Copied into an ArrayList because putSerializable needs a Serializable, which a
                // plain List type does not guarantee.
                putSerializable("STATS", ArrayList(briraFen.stats))
            }
            put(context.getString(com.solvirex.tacter.tft.R.string.ChampionStatsSection), statsFragment)

            if (items.isNotEmpty()) {
                put(
                    context.getString(com.solvirex.tacter.tft.R.string.ItemsTitle),
                    DorraRioFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("items", ArrayList(items))
                        }
                    }
                )
            }

            if (traits.isNotEmpty()) {
                put(
                    context.getString(com.solvirex.tacter.tft.R.string.TraitsTitle),
                    TraitsFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("traits", ArrayList(traits))
                        }
                    }
                )
            }

            if (compositions.isNotEmpty()) {
                put(
                    context.getString(com.solvirex.tacter.tft.R.string.CompositionsAbbreviation),
                    CompositionsFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("compositions", ArrayList(compositions))
                        }
                    }
                )
            }
        }.toList()
    }

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = fragments[position].first

    override fun getItem(position: Int): Fragment = fragments[position].second
}
