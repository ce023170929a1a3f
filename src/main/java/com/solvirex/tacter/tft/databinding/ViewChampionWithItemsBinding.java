package com.solvirex.tacter.tft.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of res/layout/view_champion_with_items.xml (written by hand in the generated form); a <merge> layout that ChampionView inflates into itself and binds view by view. */
public final class ViewChampionWithItemsBinding implements ViewBinding {
    private final ViewGroup rootView;
    public final ImageView championIcon;
    public final LinearLayout itemsContainer;
    public final LinearLayout levelContainer;

    public ViewChampionWithItemsBinding(ViewGroup rootView, ImageView championIcon,
            LinearLayout itemsContainer, LinearLayout levelContainer) {
        this.rootView = rootView;
        this.championIcon = championIcon;
        this.itemsContainer = itemsContainer;
        this.levelContainer = levelContainer;
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }
}
