/*
 * Keeps the given views in public final fields and returns the root from getRoot; it finds nothing
 * itself, so the views are exactly what the caller passed.
 */
package app.composition.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for layout/fragment_sections_lol: the LoL tab containers, the banner container and the
 * bottom navigation under a ConstraintLayout root. sections2/SectionsFragment looks the views up
 * and passes them in layout order.
 */
public final class ItemMatchesInfoBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FragmentContainerView communityTabLol;

    public final FragmentContainerView homeTabLol;

    public final FragmentContainerView playersTabLol;

    public final FrameLayout sectionsAdviewLol;

    public final BottomNavigationView sectionsBottomNav;

    public final FragmentContainerView wikiTabLol;

    /**
     * Parameters run alphabetically by field name, and four share the type FragmentContainerView,
     * so swapping two tab containers compiles yet points a tab field at the wrong container.
     */
    public ItemMatchesInfoBinding(ConstraintLayout rootView,
                                  FragmentContainerView communityTabLol,
                                  FragmentContainerView homeTabLol,
                                  FragmentContainerView playersTabLol,
                                  FrameLayout sectionsAdviewLol,
                                  BottomNavigationView sectionsBottomNav,
                                  FragmentContainerView wikiTabLol) {
        // There are no null checks: a view the caller could not find stays null here until some
        // code reads the field.
        this.rootView = rootView;
        this.communityTabLol = communityTabLol;
        this.homeTabLol = homeTabLol;
        this.playersTabLol = playersTabLol;
        this.sectionsAdviewLol = sectionsAdviewLol;
        this.sectionsBottomNav = sectionsBottomNav;
        this.wikiTabLol = wikiTabLol;
    }

    /**
     * Returns the ConstraintLayout root typed as View, as ViewBinding requires.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
