package app.guides

import com.solvirex.tacter.tft.sections.compositions.compositionTabs.guidesList.GuidesRootFragment

/**
 * Drives the menu icon from a visibility flag.
 */
class GuidesMenuVisibilityLambda(private val fragment: GuidesRootFragment) : suspend (Boolean) -> Unit {

    override suspend fun invoke(visible: Boolean) {

        // Plays the first half of the menu animation when visible, the second half otherwise
        if (visible) {
            // The progress range is set before each play call, so every playback covers only that
            // half of the animation.
            fragment.binding.menuIcon.setMinAndMaxProgress(0f, 0.5f)
            fragment.binding.menuIcon.playAnimation()
        } else {
            fragment.binding.menuIcon.setMinAndMaxProgress(0.5f, 1f)
            fragment.binding.menuIcon.playAnimation()
        }

    }

}
