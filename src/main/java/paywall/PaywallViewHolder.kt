/*
 * Binds one PaywallPlan to a paywall page: the three views are looked up once per holder, and each
 * bind sets their image and text resources.
 */
package paywall

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.recycler.ItemViewHolder
import com.solvirex.tacter.tft.R
import paywallkit.PaywallPlan

/**
 * Shows one advantage page (res/layout/page_item_paywall_advantage.xml).
 */
class PaywallViewHolder(view: View) : ItemViewHolder<PaywallPlan>(view) {

    /**
     * The !! throws at construction if the layout lacks this id.
     */
    private val image: ImageView = view.findViewById<ImageView>(R.id.paywall_advantage_image)!!
    private val title: TextView = view.findViewById<TextView>(R.id.paywall_advantage_title)!!
    private val description: TextView = view.findViewById<TextView>(R.id.paywall_advantage_description)!!

    override fun bind(item: PaywallPlan) {
        image.setImageResource(item.image)
        title.setText(item.title)
        description.setText(item.description)
    }
}
