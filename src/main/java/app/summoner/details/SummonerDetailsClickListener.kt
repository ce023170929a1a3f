/*
 * Routes a click by the integer given at construction: 0 toggles expansion, 1 opens the paywall, 2
 * navigates up, and anything else runs pendingAction.
 */
package app.summoner.details

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.solvirex.tacter.tft.sections.SectionsComposeActivity
import com.solvirex.tacter.tft.sections.paywall.PayWallActivity
import com.solvirex.tacter.tft.sections.summoner.details.SummonerDetailsFragment
import app.paywall.events.PurchaseTrigger

class SummonerDetailsClickListener(val fragment: SummonerDetailsFragment, val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Throws ClassCastException if the fragment is hosted by any other activity type.
            0 -> (fragment.activity as SectionsComposeActivity).toggleExpanded()
            1 -> PayWallActivity.launch(fragment.requireContext(), PurchaseTrigger.PaywallTrigger)
            2 -> NavHostFragment.findNavController(fragment).navigateUp()
            else -> fragment.pendingAction()
        }
    }
}
