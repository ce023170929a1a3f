/*
 * Robolectric tests that run the app as a user would, through AppStart's helpers, on a fixed tall
 * phone screen. Before each test, AppStart.providers and Shell.startProcess prepare the process.
 * Each test then opens activities from started intents with AppStart.open and AppStart.next, and
 * polls with await, which lets Compose settle between checks. The tests cover a social sign-in
 * that ends on the username step, composition links and their error view, the share screen's
 * Facebook, save-image and Instagram options, paywall purchase and restore with no products, a
 * language change that restarts the app, and screenshots checked for dark backgrounds and light
 * text.
 */
package com.solvirex.tacter.tft.services

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.paywall.events.PurchaseTrigger
import coil.imageLoader
import app.settings.NavSection
import app.share.ShareImageViewModel.ImageState
import app.share.ShareImageViewModel.ShareUiState
import app.share.ShareOptionSelectHandler
import app.trait.TraitListFragment
import com.google.firebase.auth.FirebaseAuth
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.auth.LoginFragment
import com.solvirex.tacter.tft.auth.OnBoardingAuthActivity
import com.solvirex.tacter.tft.auth.UsernameFragment
import com.solvirex.tacter.tft.commons.share.ShareImageFragment
import com.solvirex.tacter.tft.onboarding.AppStart
import com.solvirex.tacter.tft.sections.SectionsComposeActivity
import com.solvirex.tacter.tft.sections.Shell
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorFragment
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorViewModel
import com.solvirex.tacter.tft.sections.paywall.PayWallActivity
import com.solvirex.tacter.tft.sections.settings.SettingsActivity
import com.solvirex.tacter.tft.testing.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Locale

/** The sign-in, billing and share stand-ins, links into the app, a new language, readable colours. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ServicesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The application object AppStart holds, used for intents, preferences and system services in
     * every test.
     */
    private val app get() = AppStart.app

    /**
     * Runs in this order before each test, so every test starts from the same process set-up.
     */
    @Before
    fun start() {
        AppStart.providers()
        Shell.startProcess()
    }

    /** Waits as AppStart does, letting Compose draw its frames (the compose rule holds their clock). */
    private fun <T> await(value: () -> T?): T = AppStart.await { compose.waitForIdle(); value() }

    /**
     * Maps false to null so that await keeps polling until the condition holds, then returns true.
     */
    private fun awaitTrue(cond: () -> Boolean) = await { if (cond()) true else null }

    /**
     * Looks up the fragment a tab's NavHostFragment shows, through the activity's own fragment
     * manager.
     */
    private fun FragmentActivity.shown(tab: Int) = Shell.shown(this, tab)

    @Test
    fun facebookSignInEndsOnTheUsernameStep() {
        // Starts the app first, so the auth screen below opens in a started process.
        AppStart.start()
        val auth = AppStart.open<OnBoardingAuthActivity>(Intent(app, OnBoardingAuthActivity::class.java))
        // The as? cast yields null until the nav host shows a UsernameFragment, so await waits for
        // it; textAccount leads on to the login step.
        await { auth.shown(R.id.nav_host) as? UsernameFragment }.binding.textAccount.performClick()
        await { auth.shown(R.id.nav_host) as? LoginFragment }.binding!!.buttonSocialFacebook.performClick()
        val username = await { auth.shown(R.id.nav_host) as? UsernameFragment }
        // The Facebook button signs the user in, and the current user's providerId records which
        // provider was used.
        assertEquals("facebook.com", FirebaseAuth.getInstance().currentUser!!.providerId)
        // The signed-in account gets the field (not a spinner alone); its name goes to the backend.
        awaitTrue { username.binding.username.isShown }
        username.binding.username.setText("Fay_4")
        awaitTrue { username.binding.buttonNext.isShown }
        username.binding.buttonNext.performClick()
        // Next sends the user on to the splash; component can be null, in which case the
        // comparison fails.
        assertEquals(com.solvirex.tacter.tft.sections.splash.SplashActivity::class.java.name, AppStart.next(auth).component?.className)
        // The backend profile JSON must hold the name typed above, which shows that the username
        // step saved it.
        assertTrue("\"username\":\"Fay_4\"" in AppStart.backendProfile())
    }

    /** A composition's link as another app hands it to Android, after an earlier start of the app. */
    private fun openLink(link: String): SectionsComposeActivity {
        // Marks onboarding as done so the start leads past onboarding, as after an earlier run.
        AppStart.prefs.edit().putBoolean("has_completed_onboarding", true).commit()
        AppStart.start()
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolves the browsable VIEW intent against the manifest's filters, as Android does for a
        // link from another app; setClassName then makes the intent explicit to that activity.
        val target = app.packageManager.resolveActivity(view, 0)!!.activityInfo
        return AppStart.open(view.setClassName(target.packageName, target.name))
    }

    /**
     * A composition link whose query carries the target type, the composition key and a title.
     */
    private val lumenLink = "https://link.appsite.example/in_app?target_type=meta_comp_details&meta_comp_pk=guide-lumen-arcanists&%24og_title=Lumen%20Arcanists"

    @Test
    fun aSharedLinkOpensItsComposition() {
        val activity = openLink(lumenLink)
        // The link selects the compositions tab; await waits until its nav host shows the details
        // fragment.
        val details = await { activity.shown(R.id.compositions_tab) as? DraroDorFragment }
        // Waits for the view model to leave its loading state with content for the key from the
        // link.
        val shown = await { details.viewModel.state as? DraroDorViewModel.UiState.Content }
        assertEquals("guide-lumen-arcanists", shown.draroDor.compositionPk)
        // A link to a composition the backend no longer has ends on the error view.
        val gone = openLink(lumenLink.replace("guide-lumen-arcanists", "guide-gone"))
        val failed = await { gone.shown(R.id.compositions_tab) as? DraroDorFragment }
        awaitTrue { failed.viewModel.state is DraroDorViewModel.UiState.Error }
        assertTrue(failed.binding.compositionDetailsError.root.isShown)
    }

    /** The share screen of the composition the link opens, once its image and link are there. */
    private fun shareScreen(): Pair<SectionsComposeActivity, ShareImageFragment> {
        val activity = openLink(lumenLink)
        val details = await { activity.shown(R.id.compositions_tab) as? DraroDorFragment }
        awaitTrue { details.viewModel.state is DraroDorViewModel.UiState.Content }
        // Runs the toolbar's share action as a tap on the menu item would.
        details.binding.compositionDetailsToolbar.menu.performIdentifierAction(R.id.share_composition, 0)
        val share = await { activity.shown(R.id.compositions_tab) as? ShareImageFragment }
        // The share screen is ready once it has a deep link and the first image is selected.
        awaitTrue { share.viewModel.deepLink.isNotEmpty() && share.viewModel.selectedImageIndex == 0 }
        return activity to share
    }

    /**
     * Finds the share option with this key and runs the screen's handler on it; `first` throws if
     * no option has the key, and the cast fails unless the state is Content.
     */
    private fun ShareImageFragment.tap(key: String) =
        ShareOptionSelectHandler(this)((viewModel.uiState.value as ShareUiState.Content).shareOptions.first { it.key == key })

    @Test
    fun facebookShareHandsTheLinkOnAndTheLinkOpensTheApp() {
        val (activity, share) = shareScreen()
        share.tap("Facebook")
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser does.
        val sent = AppStart.next(activity).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text ends with the deep link, so a link with the same query still ends the
        // text.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(share.viewModel.deepLink))
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(share.viewModel.deepLink)).addCategory(Intent.CATEGORY_BROWSABLE)
        // The shared deep link resolves back to the sections screen, so opening it opens the app.
        assertEquals(SectionsComposeActivity::class.java.name, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
    }

    @Test
    fun saveImageAndInstagramGetTheCompositionsImage() {
        // Granted ahead of time so that saving the image needs no permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val instagram = ComponentName("com.instagram.android", "com.instagram.android.Share")
        // Registers an Instagram activity that accepts images for both the send and the story
        // actions, so the Instagram option has an app to start.
        shadowOf(app.packageManager).run {
            addActivityIfNotPresent(instagram)
            for (action in listOf(Intent.ACTION_SEND, "com.instagram.share.ADD_TO_STORY"))
                addIntentFilterForActivity(instagram, IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })
        }
        val (activity, share) = shareScreen()
        val image = (share.viewModel.uiState.value as ShareUiState.Content).imageState as ImageState.Success
        // The composition's single share image is served from TestBackend's address.
        assertTrue(image.urlImages.single().startsWith(TestBackend.url))
        // The pager shows it: the image loader holds it.
        awaitTrue { app.imageLoader.memoryCache!!.keys.any { it.key == image.urlImages.single() } }

        // Saving inserts the image through the content resolver and confirms with a toast.
        share.tap("saveImage")
        awaitTrue { ShadowToast.getTextOfLatestToast() == app.getString(R.string.ImageSavedMessage) }
        // The last insert is the saved image, stored as JPEG.
        assertEquals("image/jpeg", shadowOf(app.contentResolver).insertStatements.last().contentValues.getAsString("mime_type"))

        share.tap("Instagram")
        // The Instagram option starts the story action rather than a plain send.
        val story = AppStart.next(activity)
        assertEquals("com.instagram.share.ADD_TO_STORY", story.action)
        // Before starting the story, the image is written to a JPEG in the cache directory, and it
        // measures 600 by 315 pixels.
        val cached = BitmapFactory.decodeFile(File(app.cacheDir, "shareImageCache.jpeg").path)
        assertEquals(600 to 315, cached.width to cached.height)
    }

    @Test
    fun thePaywallListsThePlansAndAPurchaseEndsUnpaid() {
        // AppStart.start returns the intent that opens the app's first screen, which serves as the
        // paywall's caller.
        val home = AppStart.open<Activity>(AppStart.start())
        PayWallActivity.launch(home, PurchaseTrigger.PaywallTrigger)
        val paywall = AppStart.open<PayWallActivity>(AppStart.next(home))
        // Waits until both subscription plans have been added as views.
        awaitTrue { paywall.binding.paywallSubscriptionPlans.childCount == 2 }
        // The title of the latest dialog while it is a showing AlertDialog; otherwise null, so
        // await keeps polling.
        fun dialogTitle() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
            ?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()

        // No purchase can complete here, so the button ends on the subscription error dialog.
        paywall.binding.paywallPurchaseButton.performClick()
        assertEquals(paywall.getString(R.string.SubscriptionErrorTitle), await { dialogTitle() })
        // Dismissed so that the next dialogTitle poll returns only a new dialog, not this one.
        ShadowDialog.getLatestDialog().dismiss()
        // Restore finds no product and shows its own error.
        paywall.binding.paywallRestoreContainer.performClick()
        assertEquals(paywall.getString(R.string.NoProductFoundForRestoringErrorTitle), await { dialogTitle() })
        // Neither error closes the paywall.
        assertFalse(paywall.isFinishing)
        // The back arrow closes it.
        Shell.tapBack(paywall.binding.paywallToolbar)
        assertTrue(paywall.isFinishing)
    }

    @Test
    fun aNewLanguageRestartsTheApp() {
        // Settings -> Language -> [language] from [home]: the settings screen and the restart it starts.
        fun pick(home: Activity, language: Int): Pair<SettingsActivity, Intent> {
            // Opens settings from the given screen and picks the language through its Compose
            // sheet; returns the settings screen and the restart intent it started.
            val settings = AppStart.open<SettingsActivity>(Intent(home, SettingsActivity::class.java))
            compose.onNodeWithText(settings.getString(R.string.LanguageSettingsTitle)).performClick()
            compose.onNodeWithText(settings.getString(R.string.LanguageActionSheetTitle)).assertExists()
            compose.onNodeWithText(settings.getString(language)).performClick()
            return settings to AppStart.next(settings)
        }
        // The splash that the restart opens hands on to the sections screen.
        fun sections(restart: Intent) = AppStart.open<SectionsComposeActivity>(AppStart.next(AppStart.open(restart)))
        // The home tab's title, which shows the language the sections screen was built in.
        fun homeTab(sections: SectionsComposeActivity) = sections.binding!!.sectionsBottomNav.menu.findItem(R.id.section_home).title.toString()
        // Picks Spanish from the first screen of a fresh start.
        val (settings, restart) = pick(AppStart.open(AppStart.start()), R.string.SpanishLanguage)
        // The restart targets the app's launch activity, and clear-task drops the old screens
        // while settings finishes.
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, restart.component)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 && settings.isFinishing)
        // The choice changes the JVM's default locale as well as the app's strings.
        assertEquals("es", Locale.getDefault().language)
        // The restarted app opens the splash, and the splash's next screen is the sections screen.
        val spanish = sections(restart)
        assertEquals("Inicio", homeTab(spanish))
        // Switching back to English from the Spanish screen restores the English title.
        assertEquals("Home", homeTab(sections(pick(spanish, R.string.EnglishLanguage).second)))
    }

    /** Draws [activity] into target/screenshots/[name].png; returns the colour of its window at the left edge. */
    private fun screenshot(activity: Activity, name: String): Int {
        val decor = activity.window.decorView
        // Sized to the decor view; a zero width or height would make createBitmap throw, which is
        // why callers wait for layout first.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/screenshots/$name.png").apply { parentFile!!.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Samples at x 1 and half the height, on the window's left edge, where the screen's own
        // content does not cover the window.
        return bitmap.getPixel(1, decor.height / 2)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun welcomeAndTraitNamesAreReadable() {
        // The welcome draws its title and subtitle in white: the window behind them is dark.
        val welcome = AppStart.open<Activity>(AppStart.start())
        // Waits for layout so the screenshot has a size to draw.
        awaitTrue { welcome.window.decorView.width > 0 }
        // A luminance under 0.1 means a dark window behind the white welcome text.
        assertTrue(Color.luminance(screenshot(welcome, "welcome")) < 0.1f)

        AppStart.prefs.edit().putBoolean("has_completed_onboarding", true).commit()
        // With onboarding done, the start intent's opening_section extra opens the TFT_WIKI
        // section in the champions tab.
        val sections = AppStart.open<SectionsComposeActivity>(AppStart.start().putExtra("opening_section", NavSection.TFT_WIKI))
        val wiki = await { sections.shown(R.id.champions_tab) }
        // Page 1 of the champions pager holds the trait list that the next step waits for.
        await { wiki.view?.findViewById<ViewPager>(R.id.champions_fragment_container) }.currentItem = 1
        val traits = await { wiki.childFragmentManager.fragments.filterIsInstance<TraitListFragment>().singleOrNull() }
        // The first row of the trait list, once its view holder is bound.
        val name = await { traits.view?.findViewById<RecyclerView>(R.id.traits_list)?.findViewHolderForAdapterPosition(0) }
            .itemView.findViewById<TextView>(R.id.trait_name)
        // The window must stay dark (under 0.1) and the trait name bright (over 0.7), so that the
        // name reads against it.
        assertTrue(Color.luminance(screenshot(sections, "traits")) < 0.1f && Color.luminance(name!!.currentTextColor) > 0.7f)
    }
}
