/*
 * Holds a tabbed pager screen under a CoordinatorLayout: a ViewPager with TabLayout and Toolbar, a
 * logo, title text, a divider and two nested bindings for retry and loading states. Instances come
 * only from the constructor, so the caller resolves every view; getRoot returns the
 * CoordinatorLayout.
 */
package app.composition.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class PagerCoordinatorBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final TextView titleText;

    public final View divider;

    /**
     * A TryAgainBinding's root type depends on its own variant, so take its root through its
     * getRoot and do not cast its Object fields directly.
     */
    public final TryAgainBinding stateBinding;

    public final LoadingStateBinding headerBinding;

    public final ImageView logo;

    public final TabLayout tabLayout;

    public final Toolbar toolbar;

    /**
     * The androidx ViewPager, which TabLayout.setupWithViewPager accepts directly.
     */
    public final ViewPager viewPager;

    public PagerCoordinatorBinding(CoordinatorLayout rootView, TextView titleText,
                                   View divider, TryAgainBinding stateBinding,
                                   LoadingStateBinding headerBinding, ImageView logo,
                                   TabLayout tabLayout, Toolbar toolbar,
                                   ViewPager viewPager) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.divider = divider;
        this.stateBinding = stateBinding;
        this.headerBinding = headerBinding;
        this.logo = logo;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
