/*
 * Binds the composition list screen: filter and sorting controls, the list itself, and included
 * layouts for the connection error, empty results and loading states. bind walks the required ids
 * inside a labeled block. Success returns from deep in the nesting, while each failure records the
 * missing id and leaves the block with break, reaching one shared throw resolved against the
 * root's resources. The empty-state include differs: its two buttons are looked up inside it, and
 * a failure there throws at once using that view's resources.
 */
package app.composition.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirex.tacter.tft.R;
import com.google.android.material.appbar.AppBarLayout;

public final class CompositionListBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final LinearLayout clearFiltersButton;
    public final TryAgainBinding compositionConnError;
    public final RecyclerView compositionList;
    public final PositioningItemBinding compositionListEmpty;
    public final LoadingStateBinding compositionListLoading;
    public final TextView filterLayout;
    public final RecyclerView filterList;
    public final LinearLayout sortingContainer;
    public final TextView sortingTitle;

    public CompositionListBinding(CoordinatorLayout rootView, LinearLayout clearFiltersButton, TextView clearFiltersText, TryAgainBinding compositionConnError, RecyclerView compositionList, PositioningItemBinding compositionListEmpty, LoadingStateBinding compositionListLoading, AppBarLayout compsAppBar, TextView filterLayout, RecyclerView filterList, LinearLayout sortingContainer, ImageView sortingImage, TextView sortingTitle) {
        this.rootView = rootView;
        this.clearFiltersButton = clearFiltersButton;
        this.compositionConnError = compositionConnError;
        this.compositionList = compositionList;
        this.compositionListEmpty = compositionListEmpty;
        this.compositionListLoading = compositionListLoading;
        this.filterLayout = filterLayout;
        this.filterList = filterList;
        this.sortingContainer = sortingContainer;
        this.sortingTitle = sortingTitle;
    }

    /**
     * Here id is assigned after a lookup fails rather than before, except for this first value. If
     * clear_filters_button is missing, the outer if is skipped and the throw at the end uses this
     * initial id.
     */
    public static CompositionListBinding bind(View rootView) {
        int id = R.id.clear_filters_button;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.clear_filters_button);
        // Every failure below breaks out of this label. Code after the block runs only for a
        // missing id, because success returns inside it.
        missing: {
            if (linearLayout != null) {
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.clear_filters_text);
                if (textView != null) {
                    View connErrorView = ViewBindings.findChildViewById(rootView, R.id.composition_conn_error);
                    if (connErrorView != null) {
                        // TryAgainBinding.bind runs as soon as the error include is found, so a
                        // failure inside it surfaces before later ids here are checked.
                        TryAgainBinding connError = TryAgainBinding.bind(connErrorView);
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.composition_list);
                        if (recyclerView != null) {
                            View emptyView = ViewBindings.findChildViewById(rootView, R.id.composition_list_empty);
                            if (emptyView != null) {
                                // Searched inside emptyView, not the root, so this is a different
                                // view from the top-level clear_filters_button even though both
                                // share the same id.
                                LinearLayout emptyClearFiltersButton = (LinearLayout) ViewBindings.findChildViewById(emptyView, R.id.clear_filters_button);
                                if (emptyClearFiltersButton != null) {
                                    LinearLayout createMyCompButton = (LinearLayout) ViewBindings.findChildViewById(emptyView, R.id.create_my_comp_button);
                                    if (createMyCompButton != null) {
                                        // Wraps the empty include and its two buttons before the
                                        // loading lookup continues.
                                        PositioningItemBinding empty = new PositioningItemBinding((LinearLayout) emptyView, emptyClearFiltersButton, createMyCompButton);
                                        View loadingView = ViewBindings.findChildViewById(rootView, R.id.composition_list_loading);
                                        if (loadingView != null) {
                                            LoadingStateBinding loading = new LoadingStateBinding((LinearLayout) loadingView);
                                            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.comps_app_bar);
                                            if (appBarLayout != null) {
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.filter_layout);
                                                if (textView2 != null) {
                                                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.filter_list);
                                                    if (recyclerView2 != null) {
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.sorting_container);
                                                        if (linearLayout2 != null) {
                                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sorting_image);
                                                            if (imageView != null) {
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.sorting_title);
                                                                if (textView3 != null) {
                                                                    // The root cast to CoordinatorLayout throws
                                                                    // ClassCastException for any other root type.
                                                                    return new CompositionListBinding((CoordinatorLayout) rootView, linearLayout, textView, connError, recyclerView, empty, loading, appBarLayout, textView2, recyclerView2, linearLayout2, imageView, textView3);
                                                                }
                                                                // Each path from here outward sets the id of the
                                                                // lookup that just returned null, then breaks to the
                                                                // shared throw. For example, a missing sorting_title
                                                                // yields a message ending in that id's resource
                                                                // name.
                                                                id = R.id.sorting_title;
                                                                break missing;
                                                            }
                                                            id = R.id.sorting_image;
                                                            break missing;
                                                        }
                                                        id = R.id.sorting_container;
                                                        break missing;
                                                    }
                                                    id = R.id.filter_list;
                                                    break missing;
                                                }
                                                id = R.id.filter_layout;
                                                break missing;
                                            }
                                            id = R.id.comps_app_bar;
                                            break missing;
                                        }
                                        id = R.id.composition_list_loading;
                                        break missing;
                                    }
                                    // Reached when createMyCompButton is null, after which control
                                    // falls to the throw below instead of breaking out. If
                                    // emptyClearFiltersButton was null instead, id still holds its
                                    // initial clear_filters_button value, so the message still
                                    // names the right id.
                                    id = R.id.create_my_comp_button;
                                }
                                // Views missing inside the empty-state layout are reported against that layout.
                                String resourceName = emptyView.getResources().getResourceName(id);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                            // emptyView was null, so control leaves the nested ifs and reaches the
                            // shared throw at the end of bind.
                            id = R.id.composition_list_empty;
                        } else {
                            id = R.id.composition_list;
                        }
                    } else {
                        id = R.id.composition_conn_error;
                    }
                } else {
                    id = R.id.clear_filters_text;
                }
            }
        }
        // Reached by every break missing and by the fall-through assignments; getResourceName
        // gives the id's full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
