/*
 * Checks the profile screen and logging out under Robolectric. Each test registers a user through
 * AppStart, opens ProfileActivity, and binds FragmentProfileBinding to the view of the one child
 * fragment of profile_fragment_container. Because the profile loads asynchronously, the tests poll
 * its views and the backend state with awaitTrue. Dialogs of the view-based profile are reached
 * through Robolectric's ShadowDialog. The Compose settings screen is driven through the Compose
 * rule.
 */
package com.solvirex.tacter.tft.onboarding

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.firebase.auth.FirebaseAuth
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.databinding.FragmentProfileBinding
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderActivity
import com.solvirex.tacter.tft.sections.profile.ProfileActivity
import com.solvirex.tacter.tft.sections.settings.SettingsActivity
import com.solvirex.tacter.tft.sections.summoner.details.SummonerDetailsFragment
import com.google.android.material.appbar.CollapsingToolbarLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The profile the drawer opens, and logging out from the settings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProfileTest {
    /**
     * Only the settings test queries Compose nodes. The rule finds them in the activity AppStart
     * opens.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * providers() must come before start(), and both run before any registeredUser call.
     */
    @Before fun setUp() {
        AppStart.providers()
        AppStart.start()
    }

    /** ProfileActivity as the drawer's Profile entry starts it. */
    private fun profileScreen(): Pair<ProfileActivity, FragmentProfileBinding> {
        val activity = AppStart.open<ProfileActivity>(Intent(AppStart.app, ProfileActivity::class.java))
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.profile_fragment_container)!!
        // single() fails unless the host's child manager holds exactly one fragment, so the
        // binding targets the one profile view.
        return activity to FragmentProfileBinding.bind(fragment.childFragmentManager.fragments.single().requireView())
    }

    @Test
    fun profile() {
        // The trailing ids are the summoners linked to this user at the backend. Two ids give the
        // two rows the test waits for.
        AppStart.registeredUser("pia@example.com", "Pia_3", "tft-na-20", "tft-na-21")
        val (activity, b) = profileScreen()
        // Username and list fill in asynchronously, so both are polled together before any row is
        // read.
        AppStart.awaitTrue { b.profileUsername.text.toString() == "Pia_3" && b.profileSummoners.childCount == 2 }
        // This registered user is not shown as a pro member.
        assertFalse(b.profileProMember.isShown)
        // Rows are plain TextViews. The list stays in screen order, so names[1] is the second row,
        // and only the comparison is sorted.
        val names = (0 until 2).map { (b.profileSummoners.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("QuietFox", "Starling"), names.sorted())

        // Remove one: long press, confirm; the backend and the list keep the other.
        b.profileSummoners.getChildAt(0).performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The row disappears only once the removal has gone through, so the count is polled.
        AppStart.awaitTrue { b.profileSummoners.childCount == 1 }
        // It stays at one after the reload has polled and stored the remaining summoner again.
        repeat(10) { AppStart.awaitTrue { true }; Thread.sleep(200) }
        // After ten rounds of about 200 ms each, roughly two seconds, a reload must not have
        // brought the removed row back.
        assertEquals(1, b.profileSummoners.childCount)
        // Row 0 was removed, so the remaining row is the one first shown at index 1.
        assertEquals(names[1], (b.profileSummoners.getChildAt(0) as TextView).text.toString())
        // The backend profile held two matching ids before the removal; exactly one is left.
        assertEquals(1, Regex("tft-na-2").findAll(AppStart.backendProfile()).count())

        b.profileBuildComposition.performClick()
        // The started activity is read from the Robolectric shadow's queue of started intents.
        assertEquals(CompositionBuilderActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun tapOnALinkedSummonerOpensItsDetails() {
        // One linked summoner gives exactly one row to tap.
        AppStart.registeredUser("tia@example.com", "Tia_4", "tft-na-20")
        val (activity, b) = profileScreen()
        AppStart.awaitTrue { b.profileSummoners.childCount == 1 }
        b.profileSummoners.getChildAt(0).performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.profile_fragment_container)!!
        // The details fragment replaces the list inside the same host. await returns it once it is
        // the host's only child.
        val details = AppStart.await { host.childFragmentManager.fragments.singleOrNull() as? SummonerDetailsFragment }
        // The tapped summoner's id is handed over as the summonerId argument.
        assertEquals("tft-na-20", details.requireArguments().getString("summonerId"))
        // The toolbar title shows the name only after the details load, hence the poll.
        AppStart.awaitTrue { details.view?.findViewById<CollapsingToolbarLayout>(R.id.summoner_details_collapsing_toolbar)?.title == "QuietFox" }
    }

    @Test
    fun logOutFromSettingsClosesTheProfile() {
        // No linked summoners: only the username matters here.
        AppStart.registeredUser("lou@example.com", "Lou_5")
        val (profile, b) = profileScreen()
        AppStart.awaitTrue { b.profileUsername.text.toString() == "Lou_5" }

        // Settings open on top while the profile activity stays alive, so its finishing can be
        // watched later.
        AppStart.open<SettingsActivity>(Intent(AppStart.app, SettingsActivity::class.java))
        val logOut = AppStart.app.getString(R.string.SettingsLogout)
        // The log-out row may lie below the fold, so the scrollable list is scrolled to it before
        // the click.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(logOut))
        compose.onNodeWithText(logOut).performClick()
        // The confirmation repeats the log-out text. Restricting the match to a node inside a
        // dialog picks the confirm button over the row.
        compose.onNode(hasText(logOut) and hasAnyAncestor(isDialog())).performClick()
        AppStart.awaitTrue { FirebaseAuth.getInstance().currentUser?.isAnonymous == true }
        // Logging out clears the stored username.
        assertNull(AppStart.prefs.getString("username", null))
        // A fresh anonymous user: the profile closes and the settings drop the log-out row.
        AppStart.awaitTrue { profile.isFinishing }
        // Polls until no node with the log-out text remains, in the row or in the dialog.
        AppStart.awaitTrue { compose.onAllNodesWithText(logOut).fetchSemanticsNodes().isEmpty() }
    }
}
