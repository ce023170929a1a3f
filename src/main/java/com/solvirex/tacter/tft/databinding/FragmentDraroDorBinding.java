/*
 * Binds the composition detail layout, rooted in a CoordinatorLayout, to its views. These are the
 * toolbar, a scroll view, a LinearLayout container and an unlock button. It also holds three
 * nested bindings, for champion details, errors and loading. inflate inflates
 * R.layout.fragment_composition_detail, optionally attaches it to parent and calls bind. bind
 * builds each nested binding from the view found under its id, then passes those and the remaining
 * lookups straight to the constructor in argument order.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.composition.ui.LoadingStateBinding;
import app.composition.ui.TryAgainBinding;
import com.solvirex.tacter.tft.R;

/**
 * View binding of res/layout/fragment_composition_detail.xml (written by hand in the generated
 * form), as the composition details and my-composition details fragments use it.
 */
public final class FragmentDraroDorBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    /**
     * Filled through IncludeChampionDetailsBinding.bind from the view with id
     * composition_details_champion_details.
     */
    public final IncludeChampionDetailsBinding compositionDetailsBriraFen;
    public final TryAgainBinding compositionDetailsError;
    /**
     * Built by casting the composition_details_loading view to LinearLayout, so that view must be
     * a LinearLayout.
     */
    public final LoadingStateBinding compositionDetailsLoading;
    public final Toolbar compositionDetailsToolbar;
    public final LinearLayout compositionDetailsViewComposite;
    /**
     * Bound from the id composition_details_scrollview.
     */
    public final NestedScrollView scrollView;
    public final LinearLayout unlockProSectionsButton;

    private FragmentDraroDorBinding(CoordinatorLayout rootView,
            IncludeChampionDetailsBinding compositionDetailsBriraFen,
            TryAgainBinding compositionDetailsError, LoadingStateBinding compositionDetailsLoading,
            Toolbar compositionDetailsToolbar, LinearLayout compositionDetailsViewComposite,
            NestedScrollView scrollView, LinearLayout unlockProSectionsButton) {
        this.rootView = rootView;
        this.compositionDetailsBriraFen = compositionDetailsBriraFen;
        this.compositionDetailsError = compositionDetailsError;
        this.compositionDetailsLoading = compositionDetailsLoading;
        this.compositionDetailsToolbar = compositionDetailsToolbar;
        this.compositionDetailsViewComposite = compositionDetailsViewComposite;
        this.scrollView = scrollView;
        this.unlockProSectionsButton = unlockProSectionsButton;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentDraroDorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching it; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_composition_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDraroDorBinding bind(View rootView) {
        // Arguments are evaluated left to right. The root cast and the three nested bindings are
        // therefore built before the plain lookups, and a failure in any of them throws before
        // later views are resolved.
        return new FragmentDraroDorBinding((CoordinatorLayout) rootView,
                IncludeChampionDetailsBinding.bind(rootView.findViewById(R.id.composition_details_champion_details)),
                TryAgainBinding.bind(rootView.findViewById(R.id.composition_details_error)),
                new LoadingStateBinding((LinearLayout) rootView.findViewById(R.id.composition_details_loading)),
                rootView.findViewById(R.id.composition_details_toolbar),
                rootView.findViewById(R.id.composition_details_view_composite),
                rootView.findViewById(R.id.composition_details_scrollview),
                rootView.findViewById(R.id.unlock_pro_sections_button));
    }
}
