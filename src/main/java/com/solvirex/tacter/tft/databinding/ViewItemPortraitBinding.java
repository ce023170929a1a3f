/*
 * Binds three thumbnails of an item portrait: the item thumbnail plus the first and second
 * thumbnails. It binds on a root that already holds the layout's views. bind fails unless all
 * three views are found. There is no inflate, so the caller must put the views into the root
 * before calling bind.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/view_item_portrait.xml (written by hand in the generated form); a <merge> layout inflated into its parent. */
public final class ViewItemPortraitBinding implements ViewBinding {
    private final ViewGroup rootView;
    public final ImageView itemThumbnail;
    public final ImageView itemFirstThumbnail;
    public final ImageView itemSecondThumbnail;

    private ViewItemPortraitBinding(ViewGroup rootView, ImageView itemThumbnail,
            ImageView itemFirstThumbnail, ImageView itemSecondThumbnail) {
        this.rootView = rootView;
        this.itemThumbnail = itemThumbnail;
        this.itemFirstThumbnail = itemFirstThumbnail;
        this.itemSecondThumbnail = itemSecondThumbnail;
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }

    public static ViewItemPortraitBinding bind(View rootView) {
        // Each nested lookup runs only if the previous one found its view, and id moves forward
        // just before each lookup. Falling out of the nesting therefore leaves id at the first
        // missing view. For example, a missing second thumbnail reports the resource name of
        // item_second_thumbnail.
        int id = R.id.item_thumbnail;
        ImageView itemThumbnail = ViewBindings.findChildViewById(rootView, id);
        if (itemThumbnail != null) {
            id = R.id.item_first_thumbnail;
            ImageView itemFirstThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (itemFirstThumbnail != null) {
                id = R.id.item_second_thumbnail;
                ImageView itemSecondThumbnail = ViewBindings.findChildViewById(rootView, id);
                if (itemSecondThumbnail != null) {
                    // The cast needs a ViewGroup root; a plain View throws ClassCastException
                    // here.
                    return new ViewItemPortraitBinding((ViewGroup) rootView, itemThumbnail,
                            itemFirstThumbnail, itemSecondThumbnail);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
