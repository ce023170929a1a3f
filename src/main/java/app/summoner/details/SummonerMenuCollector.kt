/*
 * Drives the summoner details fragment's menu icon animation from the activity's
 * collectsMenuAnimation flow, handing each Boolean to MenuAnimationCollector.
 */
package app.summoner.details

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.solvirex.tacter.tft.sections.SectionsComposeActivity
import com.solvirex.tacter.tft.sections.summoner.details.SummonerDetailsFragment
import kotlinx.coroutines.flow.FlowCollector

class SummonerMenuCollector(
    private val activity: SectionsComposeActivity,
    private val fragment: SummonerDetailsFragment,
) {
    class MenuAnimationCollector(
        private val fragment: SummonerDetailsFragment,
    ) : FlowCollector<Boolean> {
        // Plays the first or the second half of the icon animation depending on the menu state.
        override suspend fun emit(value: Boolean) {
            if (value) {
                // true plays progress 0 to 0.5 and false plays 0.5 to 1. binding must be non-null
                // whenever a value arrives, since !! throws otherwise.
                fragment.binding!!.menuIcon.setMinAndMaxProgress(0f, 0.5f)
                fragment.binding!!.menuIcon.playAnimation()
            } else {
                fragment.binding!!.menuIcon.setMinAndMaxProgress(0.5f, 1f)
                fragment.binding!!.menuIcon.playAnimation()
            }
        }
    }

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled. flowWithLifecycle
     * collects only while the fragment is at least STARTED and restarts collection each time it
     * returns to STARTED.
     */
    suspend fun collectMenuAnimation() {
        activity.collectsMenuAnimation
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED)
            .collect(MenuAnimationCollector(fragment))
    }
}
