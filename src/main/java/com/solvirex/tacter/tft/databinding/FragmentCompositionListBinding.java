/*
 * Binds the composition list screen, rooted in a CoordinatorLayout, to its views. These are the
 * app bar, filter and sorting controls, and the main list. It also holds nested bindings for the
 * error, empty and loading states. inflate inflates R.layout.fragment_composition_list, optionally
 * attaches it and calls bind. bind finds the app bar first and takes the clear-filters button from
 * inside it. It then looks up every other view from the root and passes each result straight to
 * the constructor or to a nested binding.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.composition.ui.LoadingStateBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/fragment_composition_list.xml (written by hand in the generated form). */
public final class FragmentCompositionListBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final LinearLayout clearFiltersButton;
    public final TextView clearFiltersText;
    /**
     * Built by ViewTryAgainBinding.bind from the view with id composition_conn_error, not through
     * TryAgainBinding.
     */
    public final ViewTryAgainBinding compositionConnError;
    public final ViewCompositionListEmptyBinding compositionListEmpty;
    /**
     * Built by casting the composition_list_loading view to LinearLayout and passing it to the
     * LoadingStateBinding constructor.
     */
    public final LoadingStateBinding compositionListLoading;
    public final AppBarLayout compsAppBar;
    public final TextView filterLayout;
    public final RecyclerView filterList;
    /**
     * Filled from the id composition_list, not an id named list.
     */
    public final RecyclerView list;
    public final LinearLayout sortingContainer;
    public final ImageView sortingImage;
    public final TextView sortingTitle;

    private FragmentCompositionListBinding(CoordinatorLayout rootView, LinearLayout clearFiltersButton,
            TextView clearFiltersText, ViewTryAgainBinding compositionConnError,
            ViewCompositionListEmptyBinding compositionListEmpty,
            LoadingStateBinding compositionListLoading, AppBarLayout compsAppBar,
            TextView filterLayout, RecyclerView filterList, RecyclerView list,
            LinearLayout sortingContainer, ImageView sortingImage, TextView sortingTitle) {
        this.rootView = rootView;
        this.clearFiltersButton = clearFiltersButton;
        this.clearFiltersText = clearFiltersText;
        this.compositionConnError = compositionConnError;
        this.compositionListEmpty = compositionListEmpty;
        this.compositionListLoading = compositionListLoading;
        this.compsAppBar = compsAppBar;
        this.filterLayout = filterLayout;
        this.filterList = filterList;
        this.list = list;
        this.sortingContainer = sortingContainer;
        this.sortingImage = sortingImage;
        this.sortingTitle = sortingTitle;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentCompositionListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching it. With attachToParent true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.fragment_composition_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCompositionListBinding bind(View rootView) {
        // The appbar's own clear-filters button; the empty view holds another with the same id.
        View appBar = rootView.findViewById(R.id.comps_app_bar);
        // Arguments are evaluated left to right, so the root cast runs first and throws
        // ClassCastException for a root that is not a CoordinatorLayout. The appBar found earlier
        // serves both as the search scope for the clear-filters button and, once cast, as
        // compsAppBar.
        return new FragmentCompositionListBinding((CoordinatorLayout) rootView,
                appBar.findViewById(R.id.clear_filters_button),
                rootView.findViewById(R.id.clear_filters_text),
                ViewTryAgainBinding.bind(rootView.findViewById(R.id.composition_conn_error)),
                ViewCompositionListEmptyBinding.bind(rootView.findViewById(R.id.composition_list_empty)),
                new LoadingStateBinding((LinearLayout) rootView.findViewById(R.id.composition_list_loading)),
                (AppBarLayout) appBar,
                rootView.findViewById(R.id.filter_layout),
                rootView.findViewById(R.id.filter_list),
                rootView.findViewById(R.id.composition_list),
                rootView.findViewById(R.id.sorting_container),
                rootView.findViewById(R.id.sorting_image),
                rootView.findViewById(R.id.sorting_title));
    }
}
