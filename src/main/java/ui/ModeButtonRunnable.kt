package ui

import android.view.View
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderActivity

/**
 * Posted on the builder's mode button: once it is laid out, the collapsed bottom sheet is made to
 * reach up to just below the button, so the slots, traits and buttons stay in view above it.
 */
class ModeButtonRunnable(
    private val modeButton: View,
    private val activity: CompositionBuilderActivity,
) : Runnable {
    override fun run() {
        val location = IntArray(2)
        modeButton.getLocationInWindow(location)
        val below = activity.window.decorView.height - (location[1] + modeButton.height)
        if (below > 0) activity.bottomSheetBehavior.peekHeight = below
    }
}
