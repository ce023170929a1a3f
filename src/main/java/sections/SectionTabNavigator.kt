/*
 * Switches between tab containers inside a SectionsFragment. The home and players tabs each own a
 * NavController built from the same graph with its own start destination. selectSection stores the
 * id and shows only the matching container. It can push the id onto tabHistory and then hands the
 * active controller and host fragment to onTabChanged. Both controllers are built in the
 * constructor, so their NavHostFragments must already be attached then.
 */
package sections

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.sections.TabHistory
import sections2.SectionsFragment
import views.hide
import views.show

class SectionTabNavigator(
    val hostFragment: SectionsFragment,
) {
    /**
     * getValue below throws if a section id is missing from this map.
     */
    val sectionFragments: Map<Int, Int> = mapOf(
        R.id.section_home_lol to R.id.homeLolFragment,
        R.id.section_players_lol to R.id.playersLolFragment,
    )
    internal val usernameFragmentId: Int = R.id.usernameFragment

    lateinit var currentController: NavController
    internal var selectedSectionId: Int = R.id.homeFragment
    var tabHistory: TabHistory = TabHistory()
    var onTabChanged: (NavController, NavHostFragment) -> Unit = NoOpTabListener

    /**
     * Lazy, so binding is read on the first selectSection call rather than at construction;
     * binding!! throws if it is null by then.
     */
    private val homeTabContainer by lazy { hostFragment.binding!!.homeTabLol }
    private val compositionsTabContainer by lazy { hostFragment.binding!!.communityTabLol }
    private val championsTabContainer by lazy { hostFragment.binding!!.wikiTabLol }
    private val playersTabContainer by lazy { hostFragment.binding!!.playersTabLol }

    val homeController: NavController =
        (hostFragment.childFragmentManager.findFragmentById(R.id.home_tab_lol) as NavHostFragment)
            .navController.apply {
                // Each tab inflates its own graph instance, so setting one tab's start destination
                // leaves the other's unchanged.
                val graph = navInflater.inflate(R.navigation.sections_lol)
                graph.setStartDestination(sectionFragments.getValue(R.id.section_home_lol))
                setGraph(graph, null)
            }
    val playersController: NavController =
        (hostFragment.childFragmentManager.findFragmentById(R.id.players_tab_lol) as NavHostFragment)
            .navController.apply {
                val graph = navInflater.inflate(R.navigation.sections_lol)
                graph.setStartDestination(sectionFragments.getValue(R.id.section_players_lol))
                setGraph(graph, null)
            }

    fun selectSection(sectionId: Int, addToHistory: Boolean) {
        selectedSectionId = sectionId
        // Only the home and players ids are handled; any other id throws after selectedSectionId
        // is set but before history or the listener are touched.
        val selectedTabFragment = when (sectionId) {
            R.id.section_home_lol -> {
                currentController = homeController
                showTabContainer(homeTabContainer)
                hostFragment.childFragmentManager.findFragmentById(
                    R.id.home_tab_lol,
                ) as NavHostFragment
            }
            R.id.section_players_lol -> {
                currentController = playersController
                showTabContainer(playersTabContainer)
                hostFragment.childFragmentManager.findFragmentById(
                    R.id.players_tab_lol,
                ) as NavHostFragment
            }
            else -> throw IllegalArgumentException()
        }

        if (addToHistory) {
            // No duplicate check: selecting home twice with addToHistory true pushes it twice.
            tabHistory.stack.add(sectionId)
        }

        onTabChanged(currentController, selectedTabFragment)
    }

    /**
     * Hides all four containers, including the two selectSection never shows, then reveals only
     * the one passed.
     */
    private fun showTabContainer(fragmentContainer: View) {
        homeTabContainer.hide()
        compositionsTabContainer.hide()
        championsTabContainer.hide()
        playersTabContainer.hide()

        fragmentContainer.show()
    }

    private object NoOpTabListener : (NavController, NavHostFragment) -> Unit {
        override fun invoke(controller: NavController, fragment: NavHostFragment) { }
    }
}
