/*
 * Holds typed references to the champion list screen's views. These are a search field, name, cost
 * and tier filter buttons with their container, and the RecyclerView. It also holds nested
 * bindings for the error, loading and selected-champion panels. The class is built only through
 * its public constructor, which stores each argument as given without checks, and getRoot returns
 * the ConstraintLayout passed first.
 */
package com.solvirex.tacter.tft.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.composition.ui.LoadingStateBinding;
import app.composition.ui.TryAgainBinding;


/**
 * View binding of res/layout/fragment_champion_list.xml (written by hand in the generated form; the
 * fragment binds it through ChampionListBinder).
 */
public final class FragmentChampionListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TryAgainBinding championsConnError;
    public final RecyclerView championsList;
    public final Button championsListCostFilterButton;
    public final LinearLayout championsListFiltersContainer;
    public final LoadingStateBinding championsListLoading;
    public final Button championsListNameFilterButton;
    public final EditText championsListSearch;
    /**
     * Nested binding for the selected-champion panel, passed in by the caller as a finished
     * binding object.
     */
    public final ViewChampionListSelectedChampionBinding championsListSelectedChampionContainer;
    public final Button championsListTierFilterButton;

    /**
     * Parameter order must match the fields. The three Button parameters sit at different
     * positions, so swapping two of them still compiles but wires the wrong filter button.
     */
    public FragmentChampionListBinding(ConstraintLayout rootView, TryAgainBinding championsConnError,
            RecyclerView championsList, Button championsListCostFilterButton,
            LinearLayout championsListFiltersContainer, LoadingStateBinding championsListLoading,
            Button championsListNameFilterButton, EditText championsListSearch,
            ViewChampionListSelectedChampionBinding championsListSelectedChampionContainer,
            Button championsListTierFilterButton) {
        this.rootView = rootView;
        this.championsConnError = championsConnError;
        this.championsList = championsList;
        this.championsListCostFilterButton = championsListCostFilterButton;
        this.championsListFiltersContainer = championsListFiltersContainer;
        this.championsListLoading = championsListLoading;
        this.championsListNameFilterButton = championsListNameFilterButton;
        this.championsListSearch = championsListSearch;
        this.championsListSelectedChampionContainer = championsListSelectedChampionContainer;
        this.championsListTierFilterButton = championsListTierFilterButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the root exactly as passed to the constructor, which may be null since nothing
        // checks it.
        return rootView;
    }
}
