/*
 * Zero-argument callback that reports a share click from the composition details body section to
 * the fragment's view model.
 */
package composition.detail

import com.solvirex.tacter.tft.platform.analytics.events.CompSection
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorFragment

class AnalyticsBodyAction(private val fragment: DraroDorFragment) : Function0<Unit>{
    override fun invoke() {
        fragment.viewModel.onShareClicked(CompSection.COMP_DETAILS_BODY)
    }
}
