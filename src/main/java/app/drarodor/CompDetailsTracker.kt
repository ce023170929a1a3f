/*
 * Zero-argument callback that forwards a share action to the view model, tagged with the
 * composition details body section.
 */
package app.drarodor

import com.solvirex.tacter.tft.platform.analytics.events.CompSection
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorFragment

class CompDetailsTracker(
    private val fragment: MyDraroDorFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.handleShareAction(CompSection.COMP_DETAILS_BODY)
    }
}
