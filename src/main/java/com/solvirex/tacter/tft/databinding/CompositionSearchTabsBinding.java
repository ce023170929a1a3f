/*
 * Groups the views of the composition search tabs screen so callers can reach them as fields.
 * Unlike the other bindings here, it has neither inflate nor bind, only a public constructor.
 * Whoever builds it must therefore pass views from one tree, and nothing here checks them for null
 * or for belonging together.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of res/layout/fragment_composition_search_tabs.xml (written by hand in the generated
 * form). CompositionSearchTabsFragment looks the views up itself and hands them to the constructor.
 */
public final class CompositionSearchTabsBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final TextView cancelAction;
    public final LinearLayout clearFiltersButton;
    public final TextInputEditText filter;
    public final TextInputLayout filterLayout;
    public final RecyclerView filterList;
    public final LinearLayout showCompsButton;
    public final TextView showCompsText;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Parameters are matched by position only, and several share a type (two LinearLayouts, three
     * TextViews counting cancelAction and showCompsText), so passing them in the wrong order still
     * compiles.
     */
    public CompositionSearchTabsBinding(CoordinatorLayout rootView, TextView cancelAction,
            LinearLayout clearFiltersButton, TextInputEditText filter, TextInputLayout filterLayout,
            RecyclerView filterList, LinearLayout showCompsButton, TextView showCompsText,
            TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.cancelAction = cancelAction;
        this.clearFiltersButton = clearFiltersButton;
        this.filter = filter;
        this.filterLayout = filterLayout;
        this.filterList = filterList;
        this.showCompsButton = showCompsButton;
        this.showCompsText = showCompsText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Returns the root typed as CoordinatorLayout, a narrower return type than the View that
     * ViewBinding declares.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
