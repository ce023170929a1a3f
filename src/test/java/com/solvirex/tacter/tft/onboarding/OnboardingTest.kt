/*
 * Drives the first-start onboarding under Robolectric through Compose test finders. Each test
 * takes the start intent from AppStart, checks that it names OnboardingActivity, and opens that
 * activity. It then follows either the NavController of onboarding_fragment_container or the next
 * intent the activity starts. setUp calls AppStart.providers() before any test starts the app, and
 * text() resolves string resources so the finders match what the screens render.
 */
package com.solvirex.tacter.tft.onboarding

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.Navigation
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.auth.OnBoardingAuthActivity
import com.solvirex.tacter.tft.sections.SectionsComposeActivity
import com.solvirex.tacter.tft.sections.onboarding.OnboardingActivity
import com.solvirex.tacter.tft.sections.splash.SplashActivity
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.solvirex.tacter.tft.sections.onboarding.view.summoner.OnBoardingSummonerViewModel
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The onboarding a first start opens (welcome, link your summoner, starting game). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OnboardingTest {
    /**
     * An empty rule hosts no activity of its own. It finds nodes in whichever activity
     * AppStart.open launches, so each test opens its own.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Runs before each test, ahead of every AppStart.start() or open call the tests make.
     */
    @Before fun setUp() = AppStart.providers()

    /**
     * Strings are looked up by id, so the assertions follow the resource values rather than copies
     * of them.
     */
    private fun text(id: Int) = AppStart.app.getString(id)

    /**
     * Fails at once if the first start routes anywhere but OnboardingActivity. It returns the
     * intent so a test can open it more than once.
     */
    private fun onboardingIntent() = AppStart.start().also {
        assertEquals(OnboardingActivity::class.java.name, it.component?.className)
    }

    private fun onboarding(): OnboardingActivity = AppStart.open(onboardingIntent())

    /**
     * The fragment in onboarding_fragment_container. Its child fragment manager holds the current
     * step, and linkYourSummoner reads that step's primaryNavigationFragment. The !! fails the
     * test if no fragment is attached.
     */
    private fun a(activity: OnboardingActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.onboarding_fragment_container)!!

    /**
     * Null until the navigation graph has a current destination, so comparing it with a
     * destination id fails rather than throws.
     */
    private fun destination(a: OnboardingActivity) =
        Navigation.findNavController(a, R.id.onboarding_fragment_container).currentDestination?.id

    @Test
    fun welcomeContinuesOrComesBackToTheSections() {
        val intent = onboardingIntent()
        val activity = AppStart.open<OnboardingActivity>(intent)
        // The flag is already true once the onboarding opens, before any button is pressed.
        assertTrue(AppStart.prefs.getBoolean("has_completed_onboarding", false))
        assertEquals(R.id.onBoardingHomeFragment, destination(activity))
        compose.onNodeWithText(text(R.string.GeneralOnboarding_StartButton)).performClick()
        assertEquals(R.id.onBoardingSummonerFragment, destination(activity))

        // "I already have an account" restarts from the splash, which now opens the sections.
        val again = AppStart.open<OnboardingActivity>(intent)
        compose.onNodeWithText(text(R.string.GeneralOnboarding_ComebackButton)).performClick()
        // next() yields the intent the given activity started. Opening the splash and taking its
        // next intent shows where the restart lands.
        val splash = AppStart.next(again)
        assertEquals(SplashActivity::class.java.name, splash.component?.className)
        assertEquals(SectionsComposeActivity::class.java.name, AppStart.next(AppStart.open(splash)).component?.className)
    }

    @Test
    fun linkYourSummoner() {
        val activity = onboarding()
        compose.onNodeWithText(text(R.string.GeneralOnboarding_StartButton)).performClick()
        // The only editable node on the summoner step is the name field.
        compose.onNode(hasSetTextAction()).performTextInput("Nobody Here")
        val summonerStep = a(activity).childFragmentManager.primaryNavigationFragment!!
        // The view model is scoped to the step fragment, so this provider returns the instance the
        // screen uses.
        val model = ViewModelProvider(summonerStep)[OnBoardingSummonerViewModel::class.java]
        // A lambda, so the expected body is rebuilt with the region current at each poll.
        val notFound = { AppStart.app.getString(R.string.TorteTecNotFoundBody, "Nobody Here", model.uiState.value.region.name) }
        AppStart.awaitTrue { compose.onAllNodesWithText(notFound()).fetchSemanticsNodes().isNotEmpty() }
        // An empty name starts no search: the not-found state keeps the last name.
        compose.onNode(hasSetTextAction()).performTextClearance()
        // The cleared field reaches nameInput first. Idling the main looper two seconds lets
        // pending delayed work run before the state is checked.
        AppStart.awaitTrue { model.nameInput.value.isEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(OnBoardingSummonerViewModel.UiState.SummonerNotFound("Nobody Here", model.uiState.value.region), model.uiState.value)
        compose.onNode(hasSetTextAction()).performTextInput("Quiet Fox")
        // The result row is found by the summoner's shown name, which differs from the typed text.
        AppStart.awaitTrue { compose.onAllNodesWithText("QuietFox").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("QuietFox").performClick()
        // Tapping the result ends the onboarding: the next started activity is the splash.
        assertEquals(SplashActivity::class.java.name, AppStart.next(activity).component?.className)
        // The backend profile must now contain the picked summoner's id. The whole profile text is
        // the failure message.
        assertTrue(AppStart.backendProfile(), "tft-na-20" in AppStart.backendProfile())
    }

    @Test
    fun skippingLeadsToTheStartingGameThenToSignUp() {
        val activity = onboarding()
        compose.onNodeWithText(text(R.string.GeneralOnboarding_StartButton)).performClick()
        compose.onNodeWithText(text(R.string.GeneralOnBoarding_LaterButton)).performClick()
        // The starting-game destination is reached asynchronously, so it is polled rather than
        // asserted at once.
        AppStart.awaitTrue { destination(activity) == R.id.onBoardingStartingGameFragment }
        compose.onNodeWithText(text(R.string.GameName_LOL)).performClick()
        // Picking LoL stores "league" under selected_game before the sign-up activity is started.
        assertEquals("league", AppStart.prefs.getString("selected_game", null))
        assertEquals(OnBoardingAuthActivity::class.java.name, AppStart.next(activity).component?.className)
    }
}
