/*
 * Keeps the views of a tabbed screen whose root is a HaulerView: a ViewPager2 with its TabLayout,
 * a toolbar, title and subtitle texts, a retry button, a progress bar, a frame container and a
 * content layout. The caller locates each view and passes it to the constructor; nothing is
 * inflated or looked up here.
 */
package app.composition.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.thefuntasty.hauler.HaulerView;

public final class HaulerTabsBinding implements ViewBinding {
    /**
     * Typed as HaulerView, so getRoot returns it with no cast.
     */
    public final HaulerView rootView;

    /**
     * TabLayout's setupWithViewPager accepts only the older ViewPager, so linking these tabs to a
     * ViewPager2 goes through TabLayoutMediator.
     */
    public final ViewPager2 viewPager;

    public final TabLayout tabLayout;

    public final TextView titleText;

    public final Button retryButton;

    public final FrameLayout frameContainer;

    public final LinearLayout contentLayout;

    public final ProgressBar progressBar;

    public final TextView subtitleText;

    public final Toolbar toolbar;

    public HaulerTabsBinding(HaulerView rootView,
                             ViewPager2 viewPager, TabLayout tabLayout,
                             AppBarLayout appBar,
                             TextView headerText,
                             TextView titleText,
                             Button retryButton,
                             FrameLayout frameContainer,
                             TextView statusText,
                             LinearLayout contentLayout,
                             ProgressBar progressBar,
                             TextView subtitleText,
                             Toolbar toolbar) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.retryButton = retryButton;
        this.frameContainer = frameContainer;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
