/*
 * Holds the paywall screen's views, looked up once by id under a HaulerView root, so callers reach
 * them as fields. inflate builds the layout and hands its root to bind, and bind can also wrap a
 * view inflated elsewhere. The fields are final and are set only in the private constructor, so a
 * binding keeps the views of the tree it was built from.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.solvirex.tacter.tft.R;
import com.thefuntasty.hauler.HaulerView;

/** View binding of res/layout/activity_paywall.xml (written by hand in the generated form). */
public final class ActivityPaywallBinding implements ViewBinding {
    /**
     * The layout's outermost view; getRoot returns it with its own type instead of plain View.
     */
    private final HaulerView rootView;
    public final ViewPager2 paywallAdvantages;
    public final TabLayout paywallAdvantagesPagination;
    public final TextView paywallPrivacyLink;
    public final MaterialButton paywallPurchaseButton;
    public final LinearLayout paywallRestoreContainer;
    public final LinearLayout paywallSubscriptionPlans;
    public final ProgressBar paywallSubscriptionPlansLoading;
    public final TextView paywallTermsLink;
    public final MaterialToolbar paywallToolbar;

    private ActivityPaywallBinding(HaulerView rootView, ViewPager2 paywallAdvantages,
            TabLayout paywallAdvantagesPagination, TextView paywallPrivacyLink,
            MaterialButton paywallPurchaseButton, LinearLayout paywallRestoreContainer,
            LinearLayout paywallSubscriptionPlans, ProgressBar paywallSubscriptionPlansLoading,
            TextView paywallTermsLink, MaterialToolbar paywallToolbar) {
        this.rootView = rootView;
        this.paywallAdvantages = paywallAdvantages;
        this.paywallAdvantagesPagination = paywallAdvantagesPagination;
        this.paywallPrivacyLink = paywallPrivacyLink;
        this.paywallPurchaseButton = paywallPurchaseButton;
        this.paywallRestoreContainer = paywallRestoreContainer;
        this.paywallSubscriptionPlans = paywallSubscriptionPlans;
        this.paywallSubscriptionPlansLoading = paywallSubscriptionPlansLoading;
        this.paywallTermsLink = paywallTermsLink;
        this.paywallToolbar = paywallToolbar;
    }

    @Override
    public HaulerView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is not attached and gets no layout params built for a parent.
     */
    public static ActivityPaywallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates detached, then adds the root itself when attachToParent is set.
     * attachToParent true with a null parent throws NullPointerException at addView.
     */
    public static ActivityPaywallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_paywall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById returns null for an id missing from the layout, so such a field ends up null.
     * The cast throws ClassCastException if the root is not a HaulerView.
     */
    public static ActivityPaywallBinding bind(View rootView) {
        return new ActivityPaywallBinding((HaulerView) rootView,
                rootView.findViewById(R.id.paywall_advantages),
                rootView.findViewById(R.id.paywall_advantages_pagination),
                rootView.findViewById(R.id.paywall_privacy_link),
                rootView.findViewById(R.id.paywall_purchase_button),
                rootView.findViewById(R.id.paywall_restore_container),
                rootView.findViewById(R.id.paywall_subscription_plans),
                rootView.findViewById(R.id.paywall_subscription_plans_loading),
                rootView.findViewById(R.id.paywall_terms_link),
                rootView.findViewById(R.id.paywall_toolbar));
    }
}
