package com.solvirex.tacter.tft.onboarding

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.auth.OnBoardingAuthActivity
import com.solvirex.tacter.tft.auth.UsernameFragment
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderLoginActivity
import com.solvirex.tacter.tft.sections.splash.SplashActivity
import androidx.appcompat.app.AlertDialog
import com.google.firebase.auth.FirebaseAuth
import com.solvirex.tacter.tft.auth.LoginFragment
import com.solvirex.tacter.tft.platform.analytics.events.AuthTriggerSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign up with a username, log in; the username and login error rules. */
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

    /** Types [name] as a user can: only once the field is shown (a spinner alone takes no text). */
    private fun UsernameFragment.type(name: String) {
        AppStart.awaitTrue { binding.textinputUsername.isShown && binding.username.isShown }
        binding.username.setText(name)
        AppStart.awaitTrue { binding.textSuccess.isShown || (binding.textError.isShown && name in binding.textError.text) }
    }

    @Test
    fun signUpWithAUsername() {
        // No account yet: the name is kept, and the register view, titled with it, makes the account.
        val (activity, screen) = usernameScreen()
        screen.type("Nova_7")
        assertEquals(AppStart.app.getString(R.string.AuthUsernameAvailable, "Nova_7"), screen.binding.textSuccess.text.toString())
        assertTrue(screen.binding.buttonNext.isShown)
        screen.binding.buttonNext.performClick()
        val register = AppStart.await { shown(activity) as? LoginFragment }
        assertEquals(AppStart.app.getString(R.string.AuthRegisterTitle, "Nova_7"), register.binding!!.title.text.toString())
        register.submit("nova@example.com", "secret1")
        assertEquals(SplashActivity::class.java.name, AppStart.next(activity).component?.className)
        assertEquals("password", FirebaseAuth.getInstance().currentUser!!.providerId)
        assertTrue("\"username\":\"Nova_7\"" in AppStart.backendProfile())
    }

    @Test
    fun signUpFromTheCompositionBuilder() {
        // The builder's sign-up prompt opens this activity; after the name is taken on, it closes.
        val activity = AppStart.open<CompositionBuilderLoginActivity>(Intent(AppStart.app, CompositionBuilderLoginActivity::class.java))
        val screen = AppStart.await { shown(activity) as? UsernameFragment }
        assertEquals(AuthTriggerSection.COMP_BUILDER, screen.args.triggerSection)
        screen.type("Builder_2")
        screen.binding.buttonNext.performClick()
        AppStart.await { shown(activity) as? LoginFragment }.submit("builder2@example.com", "secret1")
        AppStart.awaitTrue { activity.isFinishing }
        assertTrue("\"username\":\"Builder_2\"" in AppStart.backendProfile())
    }

    @Test
    fun usernameRules() {
        // Another user already holds "Taken_9".
        AppStart.backend("POST", "v1/users/identify", "other-user", """{"platform":"Android","appVersion":"5.3.2","username":"Taken_9"}""")
        val (_, screen) = usernameScreen()
        for (rejected in listOf("a!", "Taken_9")) {
            screen.type(rejected)
            assertEquals(AppStart.app.getString(R.string.AuthUsernameAlreadyInUse, rejected), screen.binding.textError.text.toString())
            assertFalse(screen.binding.buttonNext.isShown)
        }
        screen.type("Free_9")
        assertTrue(screen.binding.buttonNext.isShown)
        // A cleared field checks nothing and shows no verdict.
        screen.binding.username.setText("")
        AppStart.awaitTrue { screen.binding.textError.text.isEmpty() && !screen.binding.textSuccess.isShown && !screen.binding.buttonNext.isShown }
    }

    @Test
    fun closingTheUsernameStepFromOnboardingOpensTheApp() {
        val (activity, screen) = usernameScreen()
        // The toolbar's close button: the app goes on from the splash instead of just closing.
        val toolbar = screen.binding.usernameToolbar
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is android.widget.ImageButton }.performClick()
        assertEquals(SplashActivity::class.java.name, AppStart.next(activity).component?.className)
        assertTrue(activity.isFinishing)
    }

    /** The login screen, opened from the username step's "I have an account". */
    private fun loginScreen(): Pair<OnBoardingAuthActivity, LoginFragment> {
        val (activity, username) = usernameScreen()
        username.binding.textAccount.performClick()
        return activity to AppStart.await { shown(activity) as? LoginFragment }
    }

    private fun LoginFragment.submit(mail: String, pass: String) = binding!!.run {
        email.setText(mail)
        password.setText(pass)
        confirmButton.performClick()
    }

    @Test
    fun logIn() {
        // Sign up on the register view: the new account has no username yet, so the username step follows.
        var (activity, login) = loginScreen()
        login.binding!!.textAccount.performClick()
        login.submit("ana@example.com", "secret1")
        val username = AppStart.await { shown(activity) as? UsernameFragment }
        assertFalse(username.binding.textAccount.isShown)
        username.type("Ana_7")
        // Another user takes the name before Next: the step says so, and Next works for the next name.
        AppStart.backend("POST", "v1/users/identify", "rival-user", """{"platform":"Android","appVersion":"5.3.2","username":"Ana_7"}""")
        username.binding.buttonNext.performClick()
        AppStart.awaitTrue { username.binding.textError.text.toString() == AppStart.app.getString(R.string.AuthUsernameAlreadyInUse, "Ana_7") }
        username.type("Ana_8")
        assertTrue(username.binding.buttonNext.isEnabled)
        username.binding.buttonNext.performClick()
        assertEquals(SplashActivity::class.java.name, AppStart.next(activity).component?.className)
        assertTrue("\"username\":\"Ana_8\"" in AppStart.backendProfile())

        // Back as an anonymous user, sign in with that account.
        AppStart.anonymous()
        loginScreen().let { (a, l) -> activity = a; login = l }
        login.submit("ana@example.com", "secret1")
        assertEquals(SplashActivity::class.java.name, AppStart.next(activity).component?.className)
        assertEquals("Ana_8", AppStart.prefs.getString("username", null))

        // Google: the button asks Google's account picker; its token goes on as the screen hands it on.
        AppStart.anonymous()
        loginScreen().let { (a, l) -> activity = a; login = l }
        login.binding!!.buttonSocialGoogle.performClick()
        assertTrue(shadowOf(activity).nextStartedActivityForResult != null)
        login.viewModel.handleGoogleSignInResult("google-token", AuthTriggerSection.ON_BOARDING)
        AppStart.await { shown(activity) as? UsernameFragment }
        assertEquals("google.com", FirebaseAuth.getInstance().currentUser!!.providerId)
    }

    @Test
    fun loginErrors() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("bo@example.com", "secret1")
        AppStart.anonymous()
        val (_, login) = loginScreen()
        val b = login.binding!!
        fun dialogTitle(): String? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
            ?.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()
        fun closeDialog() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.dismiss()

        login.submit("", "")
        assertEquals(AppStart.app.getString(R.string.AuthRequiredFieldsEmptyTitle), dialogTitle()); closeDialog()
        // Wrong password: the email line shows the code's error.
        login.submit("bo@example.com", "wrong-1")
        AppStart.awaitTrue { b.textErrorEmail.isShown }
        assertEquals(AppStart.app.getString(R.string.AuthInvalidEmail), b.textErrorEmail.text.toString())
        // Invalid email: the code's dialog.
        login.submit("not-an-email", "secret1")
        assertEquals(AppStart.app.getString(R.string.AuthEmailAlreadyInUseTitle), AppStart.await { dialogTitle() }); closeDialog()
        // Forgot password: blank email marks the email line, a known one says the mail is sent.
        b.email.setText("")
        b.textForgot.performClick()
        AppStart.awaitTrue { b.textErrorEmail.isShown }
        b.email.setText("bo@example.com")
        b.textForgot.performClick()
        assertEquals(AppStart.app.getString(R.string.AuthEmailForgotSentTitle), AppStart.await { dialogTitle() }); closeDialog()
        // Sign-up with a short password and with a taken email.
        b.textAccount.performClick()
        login.submit("new@example.com", "123")
        AppStart.awaitTrue { b.textErrorPassword.isShown }
        assertEquals(AppStart.app.getString(R.string.AuthWeakPassword), b.textErrorPassword.text.toString())
        login.submit("bo@example.com", "secret1")
        assertEquals(AppStart.app.getString(R.string.AuthEmailAlreadyInUseTitle), AppStart.await { dialogTitle() })
    }
}
