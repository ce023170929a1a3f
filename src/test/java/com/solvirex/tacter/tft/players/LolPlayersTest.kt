package com.solvirex.tacter.tft.players

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.auth.FirebaseAuth
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.lol.LoLSectionsActivity
import com.solvirex.tacter.tft.lol.sections.players.LOLPlayersViewModel
import com.solvirex.tacter.tft.lol.sections.players.search.LOLTorteTecFragment
import com.solvirex.tacter.tft.lol.sections.players.search.LOLTorteTecViewModel.ViewState
import com.solvirex.tacter.tft.lol.sections.players.search.LOLTorteTecViewModel
import com.solvirex.tacter.tft.onboarding.AppStart.awaitTrue
import com.solvirex.tacter.tft.sections.Shell
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The LoL players tab as LoLSectionsActivity opens it, and its summoner search. */
@RunWith(RobolectricTestRunner::class)
class LolPlayersTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The onboarding has signed the user in (anonymously) before the sections open. */
    @Before
    fun process() {
        Shell.startProcess()
        FirebaseAuth.getInstance().signInAnonymously()
    }

    @Test
    fun emptyFavouritesOpenTheSearchAnUnknownNameIsNotFoundAKnownOneIsFaved() {
        val activity = Shell.start(LoLSectionsActivity::class.java, Intent(Shell.app, LoLSectionsActivity::class.java))
        val host = activity.sectionsNavigator
        host.binding!!.sectionsBottomNav.selectedItemId = R.id.section_players_lol
        Shell.idle()
        fun top(): Fragment = (host.childFragmentManager.findFragmentById(R.id.players_tab_lol) as NavHostFragment)
            .childFragmentManager.fragments.last()
        val players = ViewModelProvider(top())[LOLPlayersViewModel::class.java]
        assertEquals(LOLPlayersViewModel.ViewState.Empty(SummonerRegion.NA), players.state.value)

        // The search field of the tab opens the search sheet (as the favourites screen).
        runBlocking { players.goToTorteTecCoroutine() }
        Shell.idle()
        val search = top() as LOLTorteTecFragment
        assertTrue(search.args.isFavoriteScreen)
        val vm = ViewModelProvider(search)[LOLTorteTecViewModel::class.java]

        // A region picked there is saved for the players tab too; a name the backend doesn't know is not found.
        vm.changeRegion(SummonerRegion.EUW)
        vm.onTextInputChange("Nobody Here")
        awaitTrue { vm.state.value is ViewState.SummonerNotFound }
        assertEquals(ViewState.SummonerNotFound("Nobody Here", SummonerRegion.EUW), vm.state.value)

        // A name the backend holds shows that summoner on the sheet, not yet a favourite.
        vm.onTextInputChange("Starling")
        awaitTrue { vm.state.value is ViewState.SummonerFound }
        assertEquals("lol-euw-01" to false, (vm.state.value as ViewState.SummonerFound).summoner.let { it.id to it.isFavorite })
        compose.onNodeWithText("Starling").assertExists()
        // Its star makes it a favourite, which the players tab lists.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasText("Starling"))).performClick()
        awaitTrue { (players.state.value as? LOLPlayersViewModel.ViewState.Content)?.summoners?.map { it.id } == listOf("lol-euw-01") }
        Shell.idle()
    }
}
