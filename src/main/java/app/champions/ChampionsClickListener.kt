/*
 * Handles clicks on the champions screen. Index 0 opens the paywall with the paywall purchase
 * trigger, and any other index toggles the expanded state of the hosting SectionsComposeActivity.
 */
package app.champions

import android.view.View
import app.paywall.events.PurchaseTrigger
import com.solvirex.tacter.tft.sections.SectionsComposeActivity
import com.solvirex.tacter.tft.sections.champions.ChampionsFragment
import com.solvirex.tacter.tft.sections.paywall.PayWallActivity

class ChampionsClickListener(
    val championsFragment: ChampionsFragment,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Every index other than 0, negative ones included, takes the toggle branch. The cast
        // throws if the fragment's activity is null or of another type, and requireContext throws
        // if the fragment is detached.
        when (index) {
            0 -> with(championsFragment) {
                PayWallActivity.launch(
                    requireContext(),
                    PurchaseTrigger.PaywallTrigger
                )
            }
            else -> with(championsFragment) {
                (activity as SectionsComposeActivity).toggleExpanded()
            }
        }
    }
}
