/*
 * Binds the item builder screen: inflate creates the layout and passes its root to bind, which
 * looks up eleven children in a fixed order and throws as soon as one is missing. Two children,
 * the connection error panel and the loading view, are found as plain views and wrapped in their
 * own binding objects, so callers reach their inner views through those nested bindings. The
 * constructor is private, so bind is the only way to get an instance, and every looked-up view has
 * passed a null check.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.composition.ui.LoadingStateBinding;
import app.composition.ui.TryAgainBinding;

import com.solvirex.tacter.tft.R;
import com.solvirex.tacter.tft.commons.customviews.ItemDetailsBottomSheet;

/** View binding of res/layout/fragment_items_builder.xml (written by hand in the generated form). */
public final class FragmentItemsBuilderBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button itemsBuilderClearSelectionButton;
    public final TextView itemsBuilderCombinationsLabel;
    public final RecyclerView itemsBuilderCombinationsRecyclerview;
    /**
     * Nested binding built by TryAgainBinding.bind from the view with id
     * items_builder_connection_error.
     */
    public final TryAgainBinding itemsBuilderConnectionError;
    public final ImageView itemsBuilderEmptyImage;
    public final TextView itemsBuilderEmptyText;
    /**
     * Nested binding created directly from the items_builder_loading_view view, which must be a
     * LinearLayout.
     */
    public final LoadingStateBinding itemsBuilderLoadingView;
    public final RecyclerView itemsBuilderRecyclerview;
    public final NestedScrollView itemsBuilderScrollview;
    public final View itemsBuilderSectionsSeparator;
    public final ItemDetailsBottomSheet itemsBuilderSelectedItemContainer;

    /**
     * Private, so instances come only from bind, which has already rejected any missing view.
     */
    private FragmentItemsBuilderBinding(ConstraintLayout rootView, Button itemsBuilderClearSelectionButton,
            TextView itemsBuilderCombinationsLabel, RecyclerView itemsBuilderCombinationsRecyclerview,
            TryAgainBinding itemsBuilderConnectionError, ImageView itemsBuilderEmptyImage,
            TextView itemsBuilderEmptyText, LoadingStateBinding itemsBuilderLoadingView,
            RecyclerView itemsBuilderRecyclerview, NestedScrollView itemsBuilderScrollview,
            View itemsBuilderSectionsSeparator, ItemDetailsBottomSheet itemsBuilderSelectedItemContainer) {
        this.rootView = rootView;
        this.itemsBuilderClearSelectionButton = itemsBuilderClearSelectionButton;
        this.itemsBuilderCombinationsLabel = itemsBuilderCombinationsLabel;
        this.itemsBuilderCombinationsRecyclerview = itemsBuilderCombinationsRecyclerview;
        this.itemsBuilderConnectionError = itemsBuilderConnectionError;
        this.itemsBuilderEmptyImage = itemsBuilderEmptyImage;
        this.itemsBuilderEmptyText = itemsBuilderEmptyText;
        this.itemsBuilderLoadingView = itemsBuilderLoadingView;
        this.itemsBuilderRecyclerview = itemsBuilderRecyclerview;
        this.itemsBuilderScrollview = itemsBuilderScrollview;
        this.itemsBuilderSectionsSeparator = itemsBuilderSectionsSeparator;
        this.itemsBuilderSelectedItemContainer = itemsBuilderSelectedItemContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Follows the same inflate-then-optionally-add pattern as the other bindings; a null parent
     * works only when attachToParent is false.
     */
    public static FragmentItemsBuilderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_items_builder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first absent id, checked in the order written below.
     * A layout that lacks both the empty image and the separator reports only
     * items_builder_empty_image.
     */
    public static FragmentItemsBuilderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.items_builder_clear_selection_button;
            Button clear = rootView.findViewById(id);
            if (clear == null) break missingId;
            id = R.id.items_builder_combinations_label;
            TextView label = rootView.findViewById(id);
            if (label == null) break missingId;
            id = R.id.items_builder_combinations_recyclerview;
            RecyclerView combinations = rootView.findViewById(id);
            if (combinations == null) break missingId;
            id = R.id.items_builder_connection_error;
            // Kept as a plain View here; it is wrapped by TryAgainBinding.bind only in the
            // constructor call below, after every lookup has succeeded.
            View connectionError = rootView.findViewById(id);
            if (connectionError == null) break missingId;
            id = R.id.items_builder_empty_image;
            ImageView emptyImage = rootView.findViewById(id);
            if (emptyImage == null) break missingId;
            id = R.id.items_builder_empty_text;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) break missingId;
            id = R.id.items_builder_loading_view;
            // Also kept as a plain View; the later cast to LinearLayout throws ClassCastException
            // if this id belongs to another view type.
            View loading = rootView.findViewById(id);
            if (loading == null) break missingId;
            id = R.id.items_builder_recyclerview;
            RecyclerView items = rootView.findViewById(id);
            if (items == null) break missingId;
            id = R.id.items_builder_scrollview;
            NestedScrollView scrollview = rootView.findViewById(id);
            if (scrollview == null) break missingId;
            id = R.id.items_builder_sections_separator;
            View separator = rootView.findViewById(id);
            if (separator == null) break missingId;
            id = R.id.items_builder_selected_item_container;
            // The generic findViewById result is cast to the custom ItemDetailsBottomSheet at this
            // assignment, so a different view type at this id fails with ClassCastException.
            ItemDetailsBottomSheet selected = rootView.findViewById(id);
            if (selected == null) break missingId;
            // Argument order must match the constructor. Several arguments share a type (two
            // RecyclerViews, two TextViews), so swapping them would still compile but bind the
            // wrong views.
            return new FragmentItemsBuilderBinding((ConstraintLayout) rootView, clear, label, combinations,
                    TryAgainBinding.bind(connectionError), emptyImage, emptyText,
                    new LoadingStateBinding((LinearLayout) loading), items, scrollview, separator, selected);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
