/*
 * Wraps a champion thumbnail cell: a FrameLayout holding one ImageView. inflate produces the view,
 * and bind verifies the image child, throwing with its resource name when absent.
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

/** View binding of res/layout/list_item_trait_champion.xml (written by hand in the generated form). */
public final class ListItemTraitChampionBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView championThumbnail;

    /**
     * Private constructor; inflate and bind are the only ways to get an instance.
     */
    private ListItemTraitChampionBinding(FrameLayout rootView, ImageView championThumbnail) {
        this.rootView = rootView;
        this.championThumbnail = championThumbnail;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ListItemTraitChampionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here. A true attachToParent then calls addView, which needs parent
        // non-null.
        View root = inflater.inflate(R.layout.list_item_trait_champion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemTraitChampionBinding bind(View rootView) {
        int id;
        missingId: {
            // There is only one lookup, so the error path always names champion_thumbnail.
            id = R.id.champion_thumbnail;
            ImageView championThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (championThumbnail == null) {
                break missingId;
            }
            return new ListItemTraitChampionBinding((FrameLayout) rootView, championThumbnail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
