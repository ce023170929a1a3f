/*
 * Routes a click to one fragment action, chosen by the integer action fixed at construction.
 */
package players

import android.view.View
import app.paywall.events.PurchaseTrigger
import com.solvirex.tacter.tft.sections.SectionsComposeActivity
import com.solvirex.tacter.tft.sections.paywall.PayWallActivity
import com.solvirex.tacter.tft.sections.players.PlayersFragment
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion

class PlayersClickListener(private val fragment: PlayersFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // 0 opens the paywall with PaywallTrigger. Both 1 and 2 pass the selected region to
        // navigateToTorteTec. Any other value toggles the hosting SectionsComposeActivity.
        when (action) {
            0 -> PayWallActivity.launch(
                fragment.requireContext(),
                PurchaseTrigger.PaywallTrigger
            )

            1 -> {
                // The spinner's selected item must be a SummonerRegion, or this cast throws.
                val region = fragment.binding!!.regionSelector.selectedItem as SummonerRegion
                fragment.viewModel.navigateToTorteTec(region)
            }

            2 -> {
                val region = fragment.binding!!.regionSelector.selectedItem as SummonerRegion
                fragment.viewModel.navigateToTorteTec(region)
            }

            else -> (fragment.activity as SectionsComposeActivity).toggleExpanded()
        }
    }
}
