/*
 * Robolectric tests of LoLSectionsActivity, each started through Shell.start after the @Before
 * step has run Shell.startProcess. The tab containers are NavHostFragments inside the activity's
 * sectionsNavigator, so lookups go through its childFragmentManager rather than the activity's.
 * One test switches to the players tab through the bottom navigation and checks view visibility,
 * the current destination and the tab history that decides what back does. The other opens the
 * drawer and picks TFT, then checks the started intent, the saved game and that this screen
 * finishes.
 */
package com.solvirex.tacter.tft.sections

import android.content.Intent
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.settings.NavSection
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.lol.LoLSectionsActivity
import com.solvirex.tacter.tft.lol.sections.home.LOLHomeFragment
import com.solvirex.tacter.tft.lol.sections.players.LOLPlayersFragment
import com.solvirex.tacter.tft.sections.Shell.app
import com.solvirex.tacter.tft.sections.Shell.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The LoL sections screen: home and players tabs in sections2/SectionsFragment, its drawer and back. */
@RunWith(RobolectricTestRunner::class)
class LoLSectionsActivityTest {
    /**
     * An empty rule binds to no activity up front; it finds Compose nodes in whichever activity
     * the test starts, here the drawer's entries.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun process() = Shell.startProcess()

    private fun lol() = Shell.start(LoLSectionsActivity::class.java, Intent(app, LoLSectionsActivity::class.java))

    @Test
    fun homeAndPlayersTabsThenBackClosesAtTheRoot() {
        val activity = lol()
        val host = activity.sectionsNavigator
        // The `!!` fails the test if the container shows no fragment, and the inner assertNotNull
        // checks that the fragment has built its view.
        assertTrue(shown(host.childFragmentManager, R.id.home_tab_lol)!!.also { assertNotNull(it.view) } is LOLHomeFragment)
        assertTrue(shown(host.childFragmentManager, R.id.players_tab_lol)!!.also { assertNotNull(it.view) } is LOLPlayersFragment)
        assertEquals(View.VISIBLE, host.binding!!.homeTabLol.visibility)

        // Setting selectedItemId runs the bottom navigation's selection handling as a tap would,
        // so the tab switch and the history update both take place.
        host.binding!!.sectionsBottomNav.selectedItemId = R.id.section_players_lol
        assertEquals(View.VISIBLE, host.binding!!.playersTabLol.visibility)
        assertEquals(View.GONE, host.binding!!.homeTabLol.visibility)
        assertEquals(R.id.playersLolFragment, host.viewModel.currentController.currentDestination!!.id)
        // Only home is in the tab history, so back at the players root closes the screen.
        assertEquals(listOf(R.id.section_home_lol), host.viewModel.tabHistory.stack)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun drawerSwitchesBackToTft() {
        val activity = lol()
        activity.tacterMenuStateHandler.toggle()
        compose.onNodeWithText("TFT").performClick()
        compose.waitForIdle()
        val tft = Shell.nextStarted(activity)!!
        assertEquals(SectionsComposeActivity::class.java.name, tft.component!!.className)
        assertEquals(NavSection.HOME, tft.getSerializableExtra("opening_section"))
        // The drawer pick writes the chosen game to the shared preferences the app reads at start.
        assertEquals("tft", app.getSharedPreferences("tacter-sharedprefs", 0).getString("selected_game", null))
        assertTrue(activity.isFinishing)
    }
}
