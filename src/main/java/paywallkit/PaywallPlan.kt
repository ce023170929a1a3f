package paywallkit

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.solvirex.tacter.tft.R

/**
 * One page of the paywall's advantage pager: what Tacter Pro gives.
 */
data class PaywallPlan(
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
) {
    companion object {
        /** The pages in the order the pager shows them. */
        val all: List<PaywallPlan> = listOf(
            PaywallPlan(R.drawable.paywall_advantage_image, R.string.PaywallAdvantageNoAdsTitle, R.string.PaywallAdvantageNoAdsDescription),
            PaywallPlan(R.drawable.paywall_advantage_image, R.string.PaywallAdvantageProSectionsTitle, R.string.PaywallAdvantageProSectionsDescription),
            PaywallPlan(R.drawable.paywall_advantage_image, R.string.PaywallAdvantageStatsTitle, R.string.PaywallAdvantageStatsDescription),
        )
    }
}
