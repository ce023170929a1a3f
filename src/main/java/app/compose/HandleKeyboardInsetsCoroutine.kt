package app.compose

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import views.hide
import views.show
import com.solvirex.tacter.tft.sections.SectionsComposeActivity
import kotlinx.coroutines.flow.first

/**
 * Updates ads and bottom bar visibility depending on whether the keyboard is shown
 */
internal suspend fun HandleKeyboardInsetsCoroutine(recv: SectionsComposeActivity) {
    // Request the keyboard state from the platform APIs
    val keyBoardInsets = ViewCompat.getRootWindowInsets(recv.binding!!.root)
        ?.getInsets(WindowInsetsCompat.Type.ime())

    // Is keyboard visible?
    val isKeyboardVisible = keyBoardInsets != null && keyBoardInsets.bottom > 0

    // first() suspends until the status flow emits once, so visibility waits for a known status.
    val subscriptionStatus = recv.subscriptionStatusStateHolder.observeState().first()

    // Null insets, as when the root has no window insets yet, count as keyboard hidden.
    if (isKeyboardVisible) {
        // Keyboard behavior

        // Hide bottom ads on keyboard
        if(!subscriptionStatus.isActive)
            // With an active subscription the ad view is neither hidden nor shown here.
            recv.binding!!.sectionsAdview.hide()

        // Hide navbar on keyboard
        recv.binding!!.sectionsBottomNav.hide()

    } else {
        // Regular behavior

        // Display ads on regular screen
        if(!subscriptionStatus.isActive)
            recv.binding!!.sectionsAdview.show()

        // Display navbar on regular screen
        recv.binding!!.sectionsBottomNav.show()
    }
}
