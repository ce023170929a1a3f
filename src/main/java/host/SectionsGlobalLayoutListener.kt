package host

import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import app.compose.HandleKeyboardInsetsCoroutine
import com.solvirex.tacter.tft.sections.SectionsComposeActivity
import kotlinx.coroutines.launch

/**
 * On every layout pass of the sections view, re-checks the keyboard insets so the banner and the
 * bottom navigation hide while the keyboard is shown.
 */
class SectionsGlobalLayoutListener(
    private val activity: SectionsComposeActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        activity.lifecycleScope.launch { HandleKeyboardInsetsCoroutine(activity) }
    }
}
