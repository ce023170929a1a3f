/*
 * Robolectric tests of SectionsComposeActivity, each started by Shell.sections or Shell.start
 * after Shell.startProcess. The screen keeps four tab containers, and only the selected one is
 * visible. navHolder.currentController is the NavController of the selected tab, and
 * navHolder.tabHistory is the stack of earlier tabs that back walks through. The tests drive the
 * screen by setting the bottom navigation's selected item, starting it with intents
 * (opening_section extra, link data, a recreate), feeding a purchase update to its subscription
 * holder, and tapping drawer entries through the empty Compose rule. They then read container
 * visibility, back stack entries, window flags and started intents.
 */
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
import org.robolectric.Robolectric
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.solvirex.tacter.tft.lol.LoLSectionsActivity
import com.solvirex.tacter.tft.sections.profile.ProfileActivity
import com.solvirex.tacter.tft.sections.settings.SettingsActivity
import org.junit.Rule
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import ads.AdUnit
import com.google.android.gms.ads.AdView
import com.solvirex.tacter.tft.onboarding.AppStart.awaitTrue
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.interfaces.UpdatedPurchaserInfoListener
import java.util.Date

/** The TFT sections screen: four tabs, each on its own NavHostFragment and back stack. */
@RunWith(RobolectricTestRunner::class)
class SectionsComposeActivityTest {
    /**
     * Not bound to any activity; it finds the drawer's Compose nodes in whichever activity is on
     * screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun process() = Shell.startProcess()

    /**
     * `single` throws when no container or more than one is visible, so every call also asserts
     * that exactly one tab is shown.
     */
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
        // The home tab is the one visible by default, because sections() opens with
        // NavSection.HOME.
        assertEquals(R.id.home_tab, activity.visibleTab())

        // A match opened in the players tab stays there while the user visits home and comes back.
        val nav = activity.binding!!.sectionsBottomNav
        // Setting the selected item switches the visible container and with it the controller that
        // currentController returns.
        nav.selectedItemId = R.id.section_players
        assertEquals(R.id.players_tab, activity.visibleTab())
        // currentController is now the players tab's controller, so the match screen goes onto
        // that tab's stack only; the arguments are a match id, a player id and a display name.
        activity.navHolder.currentController.navigate(ActionGlobalMatchDetailsFragment("EUW1_4000", "tft-euw-01", "Starling"))
        // Runs the main looper long enough for the navigation's fragment transaction to commit
        // before the tab switch.
        Shell.idle()
        nav.selectedItemId = R.id.section_home
        assertEquals(R.id.home_tab, activity.visibleTab())
        // The home stack was never touched, so it is still at its start destination.
        assertEquals(R.id.homeFragment, activity.navHolder.currentController.currentDestination!!.id)
        nav.selectedItemId = R.id.section_players
        // Coming back to players restores that tab's stack with the match screen still on top.
        assertEquals(R.id.matchDetails, activity.navHolder.currentController.currentDestination!!.id)
        assertTrue(shown(activity, R.id.players_tab) is MatchDetailsFragment)
    }

    /**
     * Covers both halves of the start: the splash turning the default_section preference into an
     * extra, and the sections screen acting on that extra and on keep_screen_on.
     */
    @Test
    fun openingSectionAndKeepScreenOn() {
        // The splash hands on the default_section pref as the opening_section extra.
        app.getSharedPreferences("tacter-sharedprefs", 0).edit()
            .putString("default_section", "players").putBoolean("keep_screen_on", true)
            .putBoolean("has_completed_onboarding", true).commit()
        // The splash moves on to the next screen asynchronously, so no intent may have been
        // started yet right after Shell.start.
        val splash = Shell.start(SplashActivity::class.java, Intent(app, SplashActivity::class.java))
        var next = Shell.nextStarted(splash)
        // Idles one step at a time, at most 30 more steps, and stops polling as soon as the splash
        // has started an intent.
        repeat(30) { if (next == null) { Shell.idle(1); next = Shell.nextStarted(splash) } }
        assertEquals(NavSection.PLAYERS, next!!.getSerializableExtra("opening_section"))

        // The sections screen is started with the exact intent the splash produced, so the extra
        // it carries is the one checked above.
        val players = sections(next!!)
        assertEquals(R.id.section_players, players.binding!!.sectionsBottomNav.selectedItemId)
        assertEquals(R.id.players_tab, players.visibleTab())
        // A bitwise test of the window flag: any non-zero result means the screen is kept on.
        assertTrue(players.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)

        // commit writes synchronously, so the screen started next reads false and does not set the
        // flag.
        app.getSharedPreferences("tacter-sharedprefs", 0).edit().putBoolean("keep_screen_on", false).commit()
        val comps = sections(sectionsIntent(NavSection.COMPS))
        assertEquals(R.id.compositions_tab, comps.visibleTab())
        assertFalse(comps.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }

    @Test
    fun backGoesUpInTheTabThenThroughTheTabHistory() {
        val activity = sections()
        val navigator = activity.navHolder
        // The screen opens on home, so this match screen is pushed onto the home tab's stack.
        navigator.currentController.navigate(ActionGlobalMatchDetailsFragment("EUW1_4000", "tft-euw-01", "Starling"))
        Shell.idle()
        // Inside a tab's stack, back goes up in that tab.
        activity.onBackPressed()
        Shell.idle()
        // Back popped the match screen within the tab, so the screen stays open.
        assertEquals(R.id.homeFragment, navigator.currentController.currentDestination!!.id)
        assertFalse(activity.isFinishing)

        // At a tab root, back returns to the tab before it in the history ...
        activity.binding!!.sectionsBottomNav.selectedItemId = R.id.section_players
        // Seeds the history directly as [home, players]. popPrevious then returns home and leaves
        // [players], which the assertions below trace.
        navigator.tabHistory.stack.addAll(listOf(R.id.section_home, R.id.section_players))
        activity.onBackPressed()
        assertEquals(R.id.home_tab, activity.visibleTab())
        assertTrue(activity.binding!!.sectionsBottomNav.menu.findItem(R.id.section_home).isChecked)
        assertEquals(listOf(R.id.section_players), navigator.tabHistory.stack)
        assertFalse(activity.isFinishing)
        // ... and with one tab or none left in it, closes the screen.
        activity.onBackPressed()
        // The history now holds only players, so there is nothing to return to and back finishes
        // the activity.
        assertTrue(activity.isFinishing)

        // popPrevious takes the entry before the last: [2, 5, 7] gives 5 and leaves [2, 7]; empty gives -1.
        val history = TabHistory().apply { stack.addAll(listOf(2, 5, 7)) }
        assertEquals(5, history.popPrevious())
        assertEquals(listOf(2, 7), history.stack)
        assertEquals(-1, TabHistory().popPrevious())
    }

    @Test
    fun aRecreatedScreenKeepsTheSelectedTab() {
        // Built directly instead of through Shell.start because the controller is needed to call
        // recreate.
        val controller = Robolectric.buildActivity(SectionsComposeActivity::class.java, sectionsIntent()).setup()
        Shell.idle()
        controller.get().binding!!.sectionsBottomNav.selectedItemId = R.id.section_champions
        // recreate destroys the activity and builds a new instance from its saved state; `get`
        // returns that new instance.
        val recreated = controller.recreate().get()
        Shell.idle()
        // The champions selection survived through saved state, not through a new opening_section
        // extra.
        assertEquals(R.id.section_champions, recreated.binding!!.sectionsBottomNav.selectedItemId)
        assertEquals(R.id.champions_tab, recreated.visibleTab())
    }

    @Test
    fun bannerAtTheBottomUntilTheUserIsPro() {
        val activity = sections()
        val banner = activity.binding!!.sectionsAdview
        // The banner container must hold an AdView as its first child, or the cast fails the test.
        val ad = banner.getChildAt(0) as AdView
        assertEquals(AdUnit.BANNER_BOTTOM.adUnitId, ad.adUnitId)
        // A recorded request shows that the screen asked for an ad as soon as it started.
        assertNotNull(ad.lastRequest)
        assertEquals(View.VISIBLE, banner.visibility)
        // RevenueCat reports an active entitlement: the banner goes.
        (activity.subscriptionStatusStateHolder as UpdatedPurchaserInfoListener).onReceived(
            PurchaserInfo(Date(), EntitlementInfos(mapOf("pro" to EntitlementInfo("pro", true))), "user-1"),
        )
        Shell.idle()
        // Once the active pro entitlement has been handled on the main looper, the banner
        // container is hidden.
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun linksOpenAMetaCompositionACustomCompositionOrAMatch() {
        // Each link is an https URI whose query names the target; values are percent-encoded, so
        // %20 is a space.
        fun open(query: String) = sections(sectionsIntent().setData(Uri.parse("https://tacter.example/l?$query")))
        // The top entry of the selected tab's back stack, holding both the destination and its
        // arguments.
        fun SectionsComposeActivity.at() = navHolder.currentController.currentBackStackEntry!!

        // A meta composition link selects the compositions tab and passes meta_comp_pk as the
        // teamPk argument.
        val meta = open("target_type=meta_comp_details&meta_comp_pk=guide-lumen-arcanists&%24og_title=Lumen%20Arcanists")
        assertEquals(R.id.compositions_tab, meta.visibleTab())
        assertEquals(R.id.compositionDetailsFragment, meta.at().destination.id)
        assertEquals("guide-lumen-arcanists", meta.at().arguments!!.getString("teamPk"))

        // A custom composition link uses the same meta_comp_pk key, but lands on a different
        // destination whose argument is named teamId.
        val custom = open("target_type=custom_comp_details&meta_comp_pk=custom-7&%24og_title=Mine")
        assertEquals(R.id.compositions_tab, custom.visibleTab())
        assertEquals(R.id.myCompositionDetailsFragment, custom.at().destination.id)
        assertEquals("custom-7", custom.at().arguments!!.getString("teamId"))

        // A match link opens the match in the compositions tab, as the activity routes it.
        val match = open("target_type=tft_match_detail&tft_match_id=EUW1_4000&tft_match_summoner_id=tft-euw-01&tft_match_summoner_name=Starling")
        assertEquals(R.id.compositions_tab, match.visibleTab())
        assertEquals(R.id.matchDetails, match.at().destination.id)
        assertEquals("EUW1_4000", match.at().arguments!!.getString("matchId"))

        // A link missing a value it needs, or of an unknown type, leaves the opening section.
        for (query in listOf("target_type=tft_match_detail&tft_match_id=EUW1_4000&tft_match_summoner_id=tft-euw-01",
                "target_type=meta_comp_details&meta_comp_pk=guide-lumen-arcanists", "target_type=lol_match&meta_comp_pk=x&%24og_title=y")) {
            // The three queries are a match link without the player name, a meta link without the
            // title and an unknown target type; each must be ignored.
            val none = open(query)
            assertEquals(R.id.home_tab, none.visibleTab())
            // With the link ignored, the screen stays on the opening section from
            // sectionsIntent(), which is home.
            assertEquals(R.id.homeFragment, none.at().destination.id)
        }
    }

    /**
     * The qualifiers give a 411dp by 891dp portrait screen.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone tall enough to show the whole game list
    fun drawerSwitchesGameAndOpensSettingsProfileAndMoreGames() {
        // The menu icons show the app's menu animation; the Comps one opens the drawer as the others do.
        val comps = sections(sectionsIntent(NavSection.COMPS))
        val compsIcon = (shown(comps, R.id.compositions_tab) as GuidesRootFragment).binding.menuIcon
        // Polls until the icon's animation has loaded, so the clicks below act on the ready icon.
        awaitTrue { compsIcon.composition != null }
        compsIcon.performClick()
        // The icon toggles the drawer: the first click opens it and the second closes it.
        assertTrue(comps.isMenuOpen.value)
        compsIcon.performClick()
        assertFalse(comps.isMenuOpen.value)
        val players = sections(sectionsIntent(NavSection.PLAYERS))
        // Waits until the players screen's animation has loaded before the drawer is opened
        // through that screen below.
        awaitTrue { (shown(players, R.id.players_tab) as PlayersFragment).binding.animationView.composition != null }
        // Each pick starts a new players screen, so every entry is chosen from a freshly opened
        // drawer; it returns that screen and the intent it started.
        fun pick(label: String): Pair<SectionsComposeActivity, Intent> {
            // The players screen's menu button opens the drawer.
            val activity = sections(sectionsIntent(NavSection.PLAYERS))
            (shown(activity, R.id.players_tab) as PlayersFragment).binding.menuIcon.performClick()
            assertTrue(activity.isMenuOpen.value)
            compose.onNodeWithText(label).performClick()
            compose.waitForIdle()
            // The `!!` fails the test if the drawer entry started nothing.
            return activity to Shell.nextStarted(activity)!!
        }
        val (tft, lol) = pick("LoL")
        assertEquals(LoLSectionsActivity::class.java.name, lol.component!!.className)
        assertEquals("league", app.getSharedPreferences("tacter-sharedprefs", 0).getString("selected_game", null))
        // Switching game finishes the TFT screen, while More games, below, leaves its screen open.
        assertTrue(tft.isFinishing)

        assertEquals(SettingsActivity::class.java.name, pick("Settings").second.component!!.className)
        assertEquals(ProfileActivity::class.java.name, pick("Profile").second.component!!.className)
        val (games, survey) = pick("More games")
        assertEquals(Intent.ACTION_VIEW, survey.action)
        // The data string is also the failure message, so a failing run shows the whole URL.
        assertTrue(survey.dataString!!, survey.dataString!!.contains("&is_paid=false"))
        assertFalse(games.isFinishing)
        assertFalse(games.isMenuOpen.value) // picking an entry closes the drawer
    }
}
