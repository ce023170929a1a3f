package com.solvirex.tacter.tft.sections

import android.content.Intent
import android.view.View
import android.view.WindowManager
import app.di.ActionGlobalMatchDetailsFragment
import app.settings.NavSection
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.sections.Shell.app
import com.solvirex.tacter.tft.sections.Shell.sections
import com.solvirex.tacter.tft.sections.Shell.sectionsIntent
import com.solvirex.tacter.tft.sections.Shell.shown
import com.solvirex.tacter.tft.sections.champions.ChampionsFragment
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.guidesList.GuidesRootFragment
import com.solvirex.tacter.tft.sections.home.HomeFragment
import com.solvirex.tacter.tft.sections.match.details.MatchDetailsFragment
import com.solvirex.tacter.tft.sections.players.PlayersFragment
import com.solvirex.tacter.tft.sections.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The TFT sections screen: four tabs, each on its own NavHostFragment and back stack. */
@RunWith(RobolectricTestRunner::class)
class SectionsComposeActivityTest {
    @Before
    fun process() = Shell.startProcess()

    private fun SectionsComposeActivity.visibleTab(): Int =
        listOf(R.id.home_tab, R.id.compositions_tab, R.id.champions_tab, R.id.players_tab)
            .single { findViewById<View>(it)!!.visibility == View.VISIBLE }

    @Test
    fun fourTabsOpenOnTheirStartScreensAndKeepTheirStacks() {
        val activity = sections()
        // Each tab's start screen, with its view.
        mapOf(
            R.id.home_tab to HomeFragment::class.java, R.id.compositions_tab to GuidesRootFragment::class.java,
            R.id.champions_tab to ChampionsFragment::class.java, R.id.players_tab to PlayersFragment::class.java,
        ).forEach { (tab, cls) -> assertTrue(cls.isInstance(shown(activity, tab)!!.also { assertNotNull(it.view) })) }
        assertEquals(R.id.home_tab, activity.visibleTab())

        // A match opened in the players tab stays there while the user visits home and comes back.
        val nav = activity.binding!!.sectionsBottomNav
        nav.selectedItemId = R.id.section_players
        assertEquals(R.id.players_tab, activity.visibleTab())
        activity.navHolder.currentController.navigate(ActionGlobalMatchDetailsFragment("EUW1_4000", "tft-euw-01", "Starling"))
        Shell.idle()
        nav.selectedItemId = R.id.section_home
        assertEquals(R.id.home_tab, activity.visibleTab())
        assertEquals(R.id.homeFragment, activity.navHolder.currentController.currentDestination!!.id)
        nav.selectedItemId = R.id.section_players
        assertEquals(R.id.matchDetails, activity.navHolder.currentController.currentDestination!!.id)
        assertTrue(shown(activity, R.id.players_tab) is MatchDetailsFragment)
    }

    @Test
    fun openingSectionAndKeepScreenOn() {
        // The splash hands on the default_section pref as the opening_section extra.
        app.getSharedPreferences("tacter-sharedprefs", 0).edit()
            .putString("default_section", "players").putBoolean("keep_screen_on", true)
            .putBoolean("has_completed_onboarding", true).commit()
        val splash = Shell.start(SplashActivity::class.java, Intent(app, SplashActivity::class.java))
        var next = Shell.nextStarted(splash)
        repeat(30) { if (next == null) { Shell.idle(1); next = Shell.nextStarted(splash) } }
        assertEquals(NavSection.PLAYERS, next!!.getSerializableExtra("opening_section"))

        val players = sections(next!!)
        assertEquals(R.id.section_players, players.binding!!.sectionsBottomNav.selectedItemId)
        assertEquals(R.id.players_tab, players.visibleTab())
        assertTrue(players.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)

        app.getSharedPreferences("tacter-sharedprefs", 0).edit().putBoolean("keep_screen_on", false).commit()
        val comps = sections(sectionsIntent(NavSection.COMPS))
        assertEquals(R.id.compositions_tab, comps.visibleTab())
        assertFalse(comps.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }
}
