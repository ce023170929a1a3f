package app.champions

import com.solvirex.tacter.tft.sections.champions.ChampionsFragment

class HandleMenuCollector(private val fragment: ChampionsFragment) {
    /**
     * 0.5 is the shared midpoint, so collapsing resumes from the frame where expanding stopped.
     */
    suspend fun handle(isExpanded: Boolean) {
        // Expanded plays the first half of the menu animation, collapsed the second half
        if (isExpanded) {
            with(fragment) {
                binding.menuAnimation.setMinAndMaxProgress(0.0f, 0.5f)

                binding.menuAnimation.playAnimation()
            }
        } else {
            with(fragment) {
                binding.menuAnimation.setMinAndMaxProgress(0.5f, 1.0f)

                binding.menuAnimation.playAnimation()
            }
        }
    }
}
