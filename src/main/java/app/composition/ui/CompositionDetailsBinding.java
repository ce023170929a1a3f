/*
 * Binds the composition details screen, which is rooted in a CoordinatorLayout and includes three
 * layouts that each have their own binding class. bind checks seven ids in a fixed order. For the
 * champion details and error includes it calls their bind methods at once, so a child missing
 * inside those includes is reported before any later sibling here is checked. The loading include
 * is wrapped without any child lookup. The first lookup that returns null decides the id named in
 * the NullPointerException.
 */
package app.composition.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.solvirex.tacter.tft.R;

public final class CompositionDetailsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final BriraFenBinding compositionDetailsBriraFen;
    public final TryAgainBinding compositionDetailsError;
    public final LoadingStateBinding compositionDetailsLoading;
    public final NestedScrollView compositionDetailsScrollview;
    public final Toolbar toolbar;
    public final LinearLayout viewComposite;
    public final LinearLayout unlockProSections;

    public CompositionDetailsBinding(CoordinatorLayout rootView, BriraFenBinding compositionDetailsBriraFen,
            TryAgainBinding compositionDetailsError, LoadingStateBinding compositionDetailsLoading,
            NestedScrollView compositionDetailsScrollview, Toolbar toolbar, LinearLayout viewComposite,
            LinearLayout unlockProSections) {
        this.rootView = rootView;
        this.compositionDetailsBriraFen = compositionDetailsBriraFen;
        this.compositionDetailsError = compositionDetailsError;
        this.compositionDetailsLoading = compositionDetailsLoading;
        this.compositionDetailsScrollview = compositionDetailsScrollview;
        this.toolbar = toolbar;
        this.viewComposite = viewComposite;
        this.unlockProSections = unlockProSections;
    }

    /**
     * id is set before each lookup. For example, if the toolbar is missing, id holds
     * composition_details_toolbar when control reaches the throw at the end.
     */
    public static CompositionDetailsBinding bind(View rootView) {
        int id = R.id.composition_details_champion_details;
        View briraFenView = ViewBindings.findChildViewById(rootView, R.id.composition_details_champion_details);
        if (briraFenView != null) {
            // BriraFenBinding.bind needs this included view to be a ConstraintLayout with all
            // twelve champion details children, so the result is always kind 1. Its own exception
            // propagates unchanged.
            BriraFenBinding briraFen = BriraFenBinding.bind(briraFenView);
            id = R.id.composition_details_error;
            View errorView = ViewBindings.findChildViewById(rootView, R.id.composition_details_error);
            if (errorView != null) {
                TryAgainBinding error = TryAgainBinding.bind(errorView);
                id = R.id.composition_details_loading;
                View loadingView = ViewBindings.findChildViewById(rootView, R.id.composition_details_loading);
                if (loadingView != null) {
                    // Uses the LinearLayout constructor, which gives kind 2. The cast throws
                    // ClassCastException if the included root is not a LinearLayout.
                    LoadingStateBinding loading = new LoadingStateBinding((LinearLayout) loadingView);
                    id = R.id.composition_details_scrollview;
                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.composition_details_scrollview);
                    if (nestedScrollView != null) {
                        id = R.id.composition_details_toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.composition_details_toolbar);
                        if (toolbar != null) {
                            id = R.id.composition_details_view_composite;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.composition_details_view_composite);
                            if (linearLayout != null) {
                                id = R.id.unlock_pro_sections_button;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.unlock_pro_sections_button);
                                if (linearLayout2 != null) {
                                    // The root cast to CoordinatorLayout throws ClassCastException
                                    // for any other root type, even after every lookup passed.
                                    return new CompositionDetailsBinding((CoordinatorLayout) rootView, briraFen, error, loading, nestedScrollView, toolbar, linearLayout, linearLayout2);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
