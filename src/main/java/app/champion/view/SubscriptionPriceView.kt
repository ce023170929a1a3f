/*
 * Builds one selectable paywall card for a subscription product. It fills in the name, price,
 * per-month subtitle and an optional saving caption from the product's periodicity. All text is
 * set once in the init block, so a different product needs a new view. Later selection changes
 * only toggle the check mark.
 */
package app.champion.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.solvirex.tacter.tft.databinding.ViewPaywallSubscriptionPriceBinding
import app.settings.Price
import app.settings.SubscriptionProduct
import views.show
import app.ui.view.visibleOrInvisible
import com.solvirex.tacter.tft.R
import kotlin.NoWhenBranchMatchedException

internal class SubscriptionPriceView(
    val subscriptionProduct: SubscriptionProduct,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, null, defStyleAttr) {
    val binding: ViewPaywallSubscriptionPriceBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_paywall_subscription_price, this, true)
        binding = ViewPaywallSubscriptionPriceBinding.bind(this)
        // FreePrice maps to the monthly name and MoneyPrice to the annual one. Any other
        // periodicity throws, as an exhaustive when would.
        val periodName: Int =
        if(subscriptionProduct.periodicity == Price.FreePrice) {
            R.string.MonthlyPeriod
        } else {
            val isMoneyPrice: Boolean = subscriptionProduct.periodicity is Price.MoneyPrice
            if(!(isMoneyPrice)) {
                throw NoWhenBranchMatchedException()
            }
            R.string.AnnualPeriod
        }
        binding.subscriptionName.text = context.getString(periodName)
        // The price string is shown as the product supplies it, without reformatting.
        binding.subscriptionPrice.text = subscriptionProduct.price
        val perMonth: String =
        if(subscriptionProduct.periodicity == Price.FreePrice) {
            context
                    .getString(R.string.MonthlyOfferingPlanSubtitle)
        } else {
            val isMoneyPrice1: Boolean = subscriptionProduct.periodicity is Price.MoneyPrice
            if(!(isMoneyPrice1)) {
                throw NoWhenBranchMatchedException()
            }
            // The per-month price is the first price divided by 12 with integer truncation, e.g.
            // 24,000,000 micros gives 2,000,000.
            context
                    .getString(
                    R.string.AnnualOfferingPlanSubtitle,
                    (subscriptionProduct.periodicity as Price.MoneyPrice)
                            .formatPrice(
                                (subscriptionProduct.periodicity as Price.MoneyPrice)
                                        .firstPriceMicros/12
                        )
                )
        }
        binding.subscriptionPeriodicity.text = perMonth
        val subscriptionProduct1: Price = subscriptionProduct.periodicity
        val moneyPrice: Price.MoneyPrice? = subscriptionProduct1 as? Price.MoneyPrice
        if(moneyPrice != null) {
            // The saving is twelve second prices minus the first price: 3,000,000 and 24,000,000
            // micros give 12,000,000, so the caption is shown. A zero or negative saving leaves
            // the caption untouched.
            val anualSaving: Long = moneyPrice.secondPriceMicros*12 - moneyPrice.firstPriceMicros
            if(anualSaving > 0L) {
                binding.subscriptionSaving.show()
                binding.subscriptionSaving
                        .text = context
                        .getString(
                        R.string.SubscriptionDiscountCaption,
                        (subscriptionProduct.periodicity as Price.MoneyPrice)
                                .formatPrice(
                                (subscriptionProduct.periodicity as Price.MoneyPrice)
                                        .secondPriceMicros*12 - (subscriptionProduct.periodicity as Price.MoneyPrice).firstPriceMicros
                        )
                    )
            }
        }
        // Clickable and focusable so the card can receive taps and keyboard focus.
        isClickable = true
        isFocusable = true
        // View.setForeground exists only from API 23, so older devices get the same drawable as a
        // background instead.
        if (Build.VERSION.SDK_INT >= 23) {
            foreground = ContextCompat.getDrawable(context, R.drawable.bg_paywall_subcription_price)
        } else {
            background = ContextCompat.getDrawable(context, R.drawable.bg_paywall_subcription_price)
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Mirrors the selected state onto the check view so the chosen card is marked.
        binding.subscriptionIsSelectedCheck.visibleOrInvisible(selected)
    }
}
