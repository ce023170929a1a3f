/*
 * Holds the views of one builder item cell: a frame root with an image, a quantity text and a
 * selection foreground image, so callers reach them through fields instead of repeated lookups. An
 * instance comes either from the public constructor, given views found elsewhere, or from inflate,
 * which inflates the layout and looks the three children up by id.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.solvirex.tacter.tft.R;

/**
 * View binding of res/layout/list_item_builder_item.xml (written by hand in the generated form;
 * SelectableItemViewHolder looks its views up and hands them to the constructor).
 */
public final class ListItemBuilderItemBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView itemImage;
    public final TextView itemQuantity;
    public final ImageView itemSelectedForeground;

    public ListItemBuilderItemBinding(FrameLayout rootView, ImageView itemImage, TextView itemQuantity,
            ImageView itemSelectedForeground) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.itemQuantity = itemQuantity;
        this.itemSelectedForeground = itemSelectedForeground;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with attachToParent false still lets the parent supply the root's layout params,
     * and the root is added to the parent only when asked. A true flag with a null parent fails at
     * addView.
     */
    public static ListItemBuilderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_builder_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ListItemBuilderItemBinding((FrameLayout) root, root.findViewById(R.id.item_image),
                root.findViewById(R.id.item_quantity), root.findViewById(R.id.item_selected_foreground));
    }
}
