/*
 * Binds an item cell showing a combined item with its two component images, plus a view drawn over
 * it to mark selection. bind checks the four children in a fixed order through nested ifs and
 * builds the binding only in the innermost branch. Any missing view falls through to one throw.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/list_item_combinations_item.xml (written by hand in the generated form). */
public final class ListItemCombinationsItemBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView childItem1;
    public final ImageView childItem2;
    public final ImageView itemImage;
    /**
     * Typed as a plain View, so callers get only View methods on the selection overlay unless they
     * cast.
     */
    public final View itemSelectedForeground;

    private ListItemCombinationsItemBinding(FrameLayout rootView, ImageView childItem1,
            ImageView childItem2, ImageView itemImage, View itemSelectedForeground) {
        this.rootView = rootView;
        this.childItem1 = childItem1;
        this.childItem2 = childItem2;
        this.itemImage = itemImage;
        this.itemSelectedForeground = itemSelectedForeground;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ListItemCombinationsItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params; attaching happens in the if below.
        View root = inflater.inflate(R.layout.list_item_combinations_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemCombinationsItemBinding bind(View rootView) {
        // id is updated before each lookup and left unchanged when a lookup fails, so the throw
        // reports the first missing view. For example, if child_item_2 is missing, the message
        // ends in child_item_2 and item_image is never looked up.
        int id = R.id.child_item_1;
        ImageView childItem1 = ViewBindings.findChildViewById(rootView, id);
        if (childItem1 != null) {
            id = R.id.child_item_2;
            ImageView childItem2 = ViewBindings.findChildViewById(rootView, id);
            if (childItem2 != null) {
                id = R.id.item_image;
                ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
                if (itemImage != null) {
                    id = R.id.item_selected_foreground;
                    View itemSelectedForeground = ViewBindings.findChildViewById(rootView, id);
                    if (itemSelectedForeground != null) {
                        return new ListItemCombinationsItemBinding((FrameLayout) rootView, childItem1,
                                childItem2, itemImage, itemSelectedForeground);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
