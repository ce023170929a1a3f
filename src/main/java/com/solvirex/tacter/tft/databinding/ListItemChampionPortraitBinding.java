/*
 * Binds the portrait cell: a frame root and one child view reached as championPortrait. inflate
 * builds the layout and passes it to bind, which also works on a root inflated elsewhere.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.solvirex.tacter.tft.R;

/** View binding of res/layout/list_item_champion_portrait.xml (written by hand in the generated form). */
public final class ListItemChampionPortraitBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final View championPortrait;

    private ListItemChampionPortraitBinding(FrameLayout rootView, View championPortrait) {
        this.rootView = rootView;
        this.championPortrait = championPortrait;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ListItemChampionPortraitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_champion_portrait, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemChampionPortraitBinding bind(View rootView) {
        // Plain findViewById also checks rootView itself, so a root carrying champion_portrait
        // would satisfy this lookup and be returned as the child.
        View championPortrait = rootView.findViewById(R.id.champion_portrait);
        if (championPortrait == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.champion_portrait)));
        }
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        return new ListItemChampionPortraitBinding((FrameLayout) rootView, championPortrait);
    }
}
