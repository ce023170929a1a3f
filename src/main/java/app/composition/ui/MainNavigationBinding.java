/*
 * Binds the main navigation screen under a ConstraintLayout: four FragmentContainerViews, one per
 * tab, the FrameLayout with id sections_adview and a BottomNavigationView. inflate builds the view
 * tree and hands it to bind, which resolves the six children by id and throws on the first one
 * missing. The constructor can also be called directly with views found elsewhere.
 */
package app.composition.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solvirex.tacter.tft.R;

public final class MainNavigationBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FragmentContainerView firstFragment;

    public final FragmentContainerView secondFragment;

    public final FragmentContainerView thirdFragment;

    public final FragmentContainerView fourthFragment;

    public final FrameLayout sectionsAdview;

    public final BottomNavigationView sectionsBottomNav;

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
        // The field is named after its resource id while the parameter is called overlayContainer;
        // on the bind path both refer to the sections_adview frame.
        this.sectionsAdview = overlayContainer;
        this.sectionsBottomNav = bottomNavigation;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates layout/main_navigation (ids in the order of the fields above). */
    public static MainNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params for the
        // parent's type without attaching. Attachment then happens explicitly below, and if
        // attachToParent is true with a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.main_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a failed lookup throws with the view already attached to
        // parent.
        return bind(root);
    }

    /**
     * Checks ids in the order champions_tab, compositions_tab, home_tab, players_tab,
     * sections_adview, sections_bottom_nav, and id always holds the last one tried. Example: if
     * home_tab is absent, the search stops there and the message names home_tab, even when later
     * views are also missing.
     */
    public static MainNavigationBinding bind(View rootView) {
        int id = R.id.champions_tab;
        FragmentContainerView championsTab = ViewBindings.findChildViewById(rootView, id);
        if (championsTab != null) {
            id = R.id.compositions_tab;
            FragmentContainerView compositionsTab = ViewBindings.findChildViewById(rootView, id);
            if (compositionsTab != null) {
                id = R.id.home_tab;
                FragmentContainerView homeTab = ViewBindings.findChildViewById(rootView, id);
                if (homeTab != null) {
                    id = R.id.players_tab;
                    FragmentContainerView playersTab = ViewBindings.findChildViewById(rootView, id);
                    if (playersTab != null) {
                        id = R.id.sections_adview;
                        FrameLayout sectionsAdview = ViewBindings.findChildViewById(rootView, id);
                        if (sectionsAdview != null) {
                            id = R.id.sections_bottom_nav;
                            BottomNavigationView sectionsBottomNav = ViewBindings.findChildViewById(rootView, id);
                            if (sectionsBottomNav != null) {
                                // Tabs map by position: champions to firstFragment, compositions
                                // to secondFragment, home to thirdFragment and players to
                                // fourthFragment.
                                return new MainNavigationBinding((ConstraintLayout) rootView, championsTab,
                                        compositionsTab, homeTab, playersTab, sectionsAdview, sectionsBottomNav);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
