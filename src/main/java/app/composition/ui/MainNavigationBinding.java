package app.composition.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for four FragmentContainerViews, an overlay FrameLayout and a BottomNavigationView under
 * a ConstraintLayout root.
 */
public final class MainNavigationBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FragmentContainerView firstFragment;

    public final FragmentContainerView secondFragment;

    public final FragmentContainerView thirdFragment;

    public final FragmentContainerView fourthFragment;

    public final FrameLayout overlayContainer;

    public final BottomNavigationView bottomNavigation;

    /**
     * The four containers share one type and are assigned by position, so argument order alone
     * decides which field each container lands in.
     */
    public MainNavigationBinding(ConstraintLayout rootView,
                                 FragmentContainerView firstFragment,
                                 FragmentContainerView secondFragment,
                                 FragmentContainerView thirdFragment,
                                 FragmentContainerView fourthFragment,
                                 FrameLayout overlayContainer,
                                 BottomNavigationView bottomNavigation) {
        this.rootView = rootView;
        this.firstFragment = firstFragment;
        this.secondFragment = secondFragment;
        this.thirdFragment = thirdFragment;
        this.fourthFragment = fourthFragment;
        this.overlayContainer = overlayContainer;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
