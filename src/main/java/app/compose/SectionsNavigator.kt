/*
 * Keeps four separate navigation stacks, one per section, and switches which one is visible and
 * active. Each init block finds a tab's NavHostFragment, inflates the shared sections graph, sets
 * its start destination from sectionFragments, and stores the resulting controller. Kotlin runs
 * these blocks in source order after the property initializers above them, so sectionFragments is
 * already filled. selectSection then swaps currentController, shows only that tab's container, can
 * record the section in tabHistory, and passes the controller and host fragment to
 * onSectionChanged.
 */
package app.compose

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.R.id as Id
import com.solvirex.tacter.tft.sections.SectionsComposeActivity
import com.solvirex.tacter.tft.sections.TabHistory
import util.ViewUtils

class SectionsNavigator(val activity: SectionsComposeActivity) {
    val homeController: NavController
    /**
     * Unset until the first selectSection call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentController: NavController

    /**
     * Each section id maps to the destination used as the start of that section's own graph, for
     * example section_champions to championsFragment.
     */
    val sectionFragments = mapOf(
        Id.section_home to Id.homeFragment,
        Id.section_compositions to Id.compositionsFragment,
        Id.section_champions to Id.championsFragment,
        Id.section_players to Id.playersFragment
    )
    val usernameFragmentId = Id.usernameFragment

    var selectedSection = Id.homeFragment
    /**
     * selectSection appends to its stack only when called with addToHistory set to true.
     */
    var tabHistory = TabHistory()

    val compositionsController: NavController
    val championsController: NavController
    val playersController: NavController
    
    /**
     * Defaults to a no-op so selectSection can run before a listener is assigned.
     */
    var onSectionChanged: (NavController, NavHostFragment) -> Unit = { _, _ -> }

    /**
     * Lazy so the binding is read on first use rather than at construction; binding!! throws if
     * the binding is still null then.
     */
    private val homeTabContainer by lazy { activity.binding!!.thirdFragment }
    private val compositionsTabContainer by lazy { activity.binding!!.secondFragment }
    private val championsTabContainer by lazy { activity.binding!!.firstFragment }
    private val playersTabContainer by lazy { activity.binding!!.fourthFragment }

    /**
     * Hides all four containers before showing the target, so exactly one stays visible whichever
     * container was shown before.
     */
    private fun showTabContainer(view: View) {
        ViewUtils.hide(homeTabContainer)
        ViewUtils.hide(compositionsTabContainer)
        ViewUtils.hide(championsTabContainer)
        ViewUtils.hide(playersTabContainer)
        ViewUtils.show(view)
    }

    /**
     * section must be one of the four section ids; any other value throws, and then history and
     * the callback are skipped.
     */
    fun selectSection(section: Int, addToHistory: Boolean) {
        selectedSection = section
        val fragment: NavHostFragment
        when (selectedSection) {
            Id.section_champions -> {
                currentController = championsController
                showTabContainer(championsTabContainer)
                // The cast fails if no fragment with this id is attached.
                fragment = activity.supportFragmentManager.findFragmentById(Id.champions_tab) as NavHostFragment
            }
            Id.section_compositions -> {
                currentController = compositionsController
                showTabContainer(compositionsTabContainer)
                fragment = activity.supportFragmentManager.findFragmentById(Id.compositions_tab) as NavHostFragment
            }
            Id.section_home -> {
                currentController = homeController
                showTabContainer(homeTabContainer)
                fragment = activity.supportFragmentManager.findFragmentById(Id.home_tab) as NavHostFragment
            }
            Id.section_players -> {
                currentController = playersController
                showTabContainer(playersTabContainer)
                fragment = activity.supportFragmentManager.findFragmentById(Id.players_tab) as NavHostFragment
            }
            else -> throw IllegalArgumentException()
        }

        if (addToHistory) {
            // Duplicates are kept, so selecting the same section twice pushes it twice.
            tabHistory.stack.add(selectedSection)
        }
        
        // Runs after the history update, so the listener sees the stack already including this
        // section.
        onSectionChanged(currentController, fragment)
    }


    init {
        val navHostFragment =
            activity.supportFragmentManager.findFragmentById(Id.home_tab) as NavHostFragment
        val navController = navHostFragment.navController
        val inflatedGraph = navController.navInflater.inflate(R.navigation.sections)

        // The home graph starts at homeFragment; the other blocks change only this start
        // destination.
        inflatedGraph.setStartDestination(sectionFragments.getValue(Id.section_home))

        // Passing null means the start destination gets no arguments.
        navController.setGraph(inflatedGraph, null)
        homeController = navController
    }

    init {
        val navHostFragment =
            activity.supportFragmentManager.findFragmentById(Id.compositions_tab) as NavHostFragment
        val navController = navHostFragment.navController
        val inflatedGraph = navController.navInflater.inflate(R.navigation.sections)
        // The same graph with a different start gives this tab its own back stack, independent of
        // the other tabs.
        inflatedGraph.setStartDestination(sectionFragments.getValue(Id.section_compositions))
        navController.setGraph(inflatedGraph, null)
        compositionsController = navController
    }

    init {
        val navHostFragment =
            activity.supportFragmentManager.findFragmentById(Id.champions_tab) as NavHostFragment
        val navController = navHostFragment.navController
        val inflatedGraph = navController.navInflater.inflate(R.navigation.sections)
        inflatedGraph.setStartDestination(sectionFragments.getValue(Id.section_champions))
        navController.setGraph(inflatedGraph, null)
        championsController = navController
    }

    init {
        val navHostFragment =
            activity.supportFragmentManager.findFragmentById(Id.players_tab) as NavHostFragment
        val navController = navHostFragment.navController
        val inflatedGraph = navController.navInflater.inflate(R.navigation.sections)
        inflatedGraph.setStartDestination(sectionFragments.getValue(Id.section_players))
        navController.setGraph(inflatedGraph, null)
        playersController = navController
    }
}
