/*
 * Holds the guides root screen's pager, tab strip, toolbar, Lottie menu icon and caption as final
 * fields, so callers reach them without repeated lookups. There is no bind or inflate method, so
 * whoever constructs it must find each view first.
 */
package com.solvirex.tacter.tft.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of res/layout/fragment_guides_root.xml (written by hand in the generated form);
 * GuidesRootBinder looks the views up and builds it.
 */
public final class FragmentGuidesRootBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final ViewPager pager;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final LottieAnimationView menuIcon;
    public final TextView tacterProToolbarCaption;

    /**
     * Stores each argument as given with no null or type check, so a view the caller failed to
     * find stays null here.
     */
    public FragmentGuidesRootBinding(CoordinatorLayout rootView, ViewPager pager, TabLayout tabLayout,
            Toolbar toolbar, LottieAnimationView menuIcon, TextView tacterProToolbarCaption) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.menuIcon = menuIcon;
        this.tacterProToolbarCaption = tacterProToolbarCaption;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
