/*
 * Wraps the items screen's root ConstraintLayout with its view pager, tab strip and toolbar
 * caption. inflate builds the view tree and hands it to bind, which finds each child by id and
 * throws as soon as one is absent.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/fragment_items.xml (written by hand in the generated form). */
public final class FragmentItemsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ViewPager itemsFragmentContainer;
    public final TabLayout itemsFragmentTablayout;
    public final TextView tacterProToolbarCaption;

    private FragmentItemsBinding(ConstraintLayout rootView, ViewPager itemsFragmentContainer,
            TabLayout itemsFragmentTablayout, TextView tacterProToolbarCaption) {
        this.rootView = rootView;
        this.itemsFragmentContainer = itemsFragmentContainer;
        this.itemsFragmentTablayout = itemsFragmentTablayout;
        this.tacterProToolbarCaption = tacterProToolbarCaption;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, since it is used directly in addView.
     */
    public static FragmentItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards lets the parent supply
        // layout parameters, while bind still receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentItemsBinding bind(View rootView) {
        int id;
        // Each lookup sets id before calling findViewById, so after a break id still names the
        // missing view. For example, with the pager present but no tab layout, the exception
        // reports items_fragment_tablayout.
        missingId: {
            id = R.id.items_fragment_container;
            ViewPager container = rootView.findViewById(id);
            if (container == null) break missingId;
            id = R.id.items_fragment_tablayout;
            TabLayout tablayout = rootView.findViewById(id);
            if (tablayout == null) break missingId;
            id = R.id.tacter_pro_toolbar_caption;
            TextView caption = rootView.findViewById(id);
            if (caption == null) break missingId;
            // Reached only when all three views were found; the cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new FragmentItemsBinding((ConstraintLayout) rootView, container, tablayout, caption);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
