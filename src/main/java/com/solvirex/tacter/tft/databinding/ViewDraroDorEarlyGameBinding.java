/*
 * Binds the early-game section of composition details: a title, a subtitle and a champions
 * RecyclerView. The layout's views go straight into the given parent, so the binding's root is
 * that parent, and bind searches it for the three ids.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/view_composition_detail_early_game.xml (written by hand in the generated form); a <merge> layout inflated into its parent. */
public final class ViewDraroDorEarlyGameBinding implements ViewBinding {
    private final ViewGroup rootView;
    public final TextView compositionEarlyGameTitle;
    public final TextView compositionEarlyGameSubtitle;
    public final RecyclerView compositionEarlyGameChampions;

    private ViewDraroDorEarlyGameBinding(ViewGroup rootView, TextView compositionEarlyGameTitle, TextView compositionEarlyGameSubtitle, RecyclerView compositionEarlyGameChampions) {
        this.rootView = rootView;
        this.compositionEarlyGameTitle = compositionEarlyGameTitle;
        this.compositionEarlyGameSubtitle = compositionEarlyGameSubtitle;
        this.compositionEarlyGameChampions = compositionEarlyGameChampions;
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }

    public static ViewDraroDorEarlyGameBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflating with a parent attaches the views to it, and bind then looks them up in the
        // same parent, so both steps must get the same ViewGroup.
        inflater.inflate(R.layout.view_composition_detail_early_game, parent);
        return bind(parent);
    }

    /**
     * No view is checked: findViewById returns null for an id the parent lacks, and that field
     * then stays null.
     */
    public static ViewDraroDorEarlyGameBinding bind(ViewGroup rootView) {
        return new ViewDraroDorEarlyGameBinding(rootView,
                rootView.findViewById(R.id.composition_early_game_title),
                rootView.findViewById(R.id.composition_early_game_subtitle),
                rootView.findViewById(R.id.composition_early_game_champions));
    }
}
