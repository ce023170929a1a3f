/*
 * Binds the five views of one subscription option on the paywall: four TextViews and a
 * selected-state check image. It finds them in a root that already holds the layout's views. There
 * is no inflate, so the caller adds the layout to its ViewGroup and then calls bind on it.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/view_paywall_subscription_price.xml (written by hand in the generated form); a <merge> layout inflated into its parent. */
public final class ViewPaywallSubscriptionPriceBinding implements ViewBinding {
    private final ViewGroup rootView;
    public final TextView subscriptionName;
    public final TextView subscriptionPrice;
    public final TextView subscriptionPeriodicity;
    public final TextView subscriptionSaving;
    public final ImageView subscriptionIsSelectedCheck;

    private ViewPaywallSubscriptionPriceBinding(ViewGroup rootView, TextView subscriptionName,
            TextView subscriptionPrice, TextView subscriptionPeriodicity, TextView subscriptionSaving,
            ImageView subscriptionIsSelectedCheck) {
        this.rootView = rootView;
        this.subscriptionName = subscriptionName;
        this.subscriptionPrice = subscriptionPrice;
        this.subscriptionPeriodicity = subscriptionPeriodicity;
        this.subscriptionSaving = subscriptionSaving;
        this.subscriptionIsSelectedCheck = subscriptionIsSelectedCheck;
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }

    public static ViewPaywallSubscriptionPriceBinding bind(View rootView) {
        // The root must be a ViewGroup or the cast throws. The lookups are unchecked: a missing id
        // leaves its field null. A found view of the wrong class fails with ClassCastException
        // when it is assigned to the typed parameter.
        return new ViewPaywallSubscriptionPriceBinding((ViewGroup) rootView,
                rootView.findViewById(R.id.subscription_name),
                rootView.findViewById(R.id.subscription_price),
                rootView.findViewById(R.id.subscription_periodicity),
                rootView.findViewById(R.id.subscription_saving),
                rootView.findViewById(R.id.subscription_is_selected_check));
    }
}
