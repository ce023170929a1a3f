/*
 * Click handler for a guides root screen item, chosen by the index given at construction. Index 0
 * opens the paywall with the PaywallTrigger purchase trigger. Any other index toggles the host
 * activity's expanded state, and that activity must be a SectionsComposeActivity or the cast
 * throws.
 */
package app.guides

import android.view.View
import app.paywall.events.PurchaseTrigger
import com.solvirex.tacter.tft.sections.SectionsComposeActivity
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.guidesList.GuidesRootFragment
import com.solvirex.tacter.tft.sections.paywall.PayWallActivity

class GuidesClickListener(
    private val fragment: GuidesRootFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (index) {

            0 -> {
                PayWallActivity.launch(fragment.requireContext(), PurchaseTrigger.PaywallTrigger)
            }

            else -> {
                (fragment.activity as SectionsComposeActivity).toggleExpanded()
            }

        }

    }

}
