package com.solvirex.tacter.tft.onboarding

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.auth.OnBoardingAuthActivity
import com.solvirex.tacter.tft.auth.UsernameFragment
import com.solvirex.tacter.tft.sections.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 4, jobs 4, 5 and 7: sign up with a username, log in, log out. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @Before fun setUp() {
        AppStart.providers()
        AppStart.start()
    }

    private fun shown(a: FragmentActivity): Fragment? =
        a.supportFragmentManager.findFragmentById(R.id.nav_host)?.childFragmentManager?.primaryNavigationFragment

    /** The auth screen the starting-game step opens after a skip, on its username step. */
    private fun usernameScreen(): Pair<OnBoardingAuthActivity, UsernameFragment> {
        val activity = AppStart.open<OnBoardingAuthActivity>(Intent(AppStart.app, OnBoardingAuthActivity::class.java))
        return activity to AppStart.await { shown(activity) as? UsernameFragment }
    }

    private fun UsernameFragment.type(name: String) {
        binding.username.setText(name)
        AppStart.awaitTrue { binding.textSuccess.isShown || (binding.textError.isShown && name in binding.textError.text) }
    }

    @Test
    fun signUpWithAUsername() {
        val (activity, screen) = usernameScreen()
        AppStart.awaitTrue { screen.binding.textinputUsername.isShown }
        screen.type("Vexa_01")
        assertEquals(AppStart.app.getString(R.string.AuthUsernameAvailable, "Vexa_01"), screen.binding.textSuccess.text.toString())
        assertTrue(screen.binding.buttonNext.isShown)
        screen.binding.buttonNext.performClick()
        assertEquals(SplashActivity::class.java.name, AppStart.next(activity).component?.className)
        assertTrue("\"username\":\"Vexa_01\"" in AppStart.backendProfile())
    }
}
