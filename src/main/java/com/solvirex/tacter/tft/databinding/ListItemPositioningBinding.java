/*
 * Builds the binding for one positioning-list item straight from a fresh inflation, with no
 * separate bind step. The two children are fetched by plain findViewById and passed to the
 * constructor as returned. A layout lacking either ID leaves that field null rather than throwing
 * here.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solvirex.tacter.tft.R;

/**
 * View binding of res/layout/list_item_positioning.xml (written by hand in the generated form): a
 * champion of the builder's positioning list, its icon and the border shown while selected.
 */
public final class ListItemPositioningBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View championBorder;
    public final ImageView championIcon;

    public ListItemPositioningBinding(ConstraintLayout rootView, View championBorder, ImageView championIcon) {
        this.rootView = rootView;
        this.championBorder = championBorder;
        this.championIcon = championIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ListItemPositioningBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation; attaching is done by addView below, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.list_item_positioning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ListItemPositioningBinding((ConstraintLayout) root, root.findViewById(R.id.champion_border),
                root.findViewById(R.id.champion_icon));
    }
}
