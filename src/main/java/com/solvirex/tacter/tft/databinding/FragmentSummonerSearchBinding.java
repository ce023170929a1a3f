/*
 * Holds the summoner search screen's views under a ConstraintLayout root: a region spinner, a name
 * field with its TextInputLayout wrapper, a results list and a nested binding for the not-found
 * panel.
 */
package com.solvirex.tacter.tft.databinding;

import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import databinding.SummonerNotFoundContainerBinding;

/**
 * View binding of res/layout/fragment_summoner_search.xml (written by hand in the generated form);
 * TorteTecFragment looks the views up itself and hands them to the constructor.
 */
public final class FragmentSummonerSearchBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatSpinner regionSelector;
    public final EditText summonerName;
    public final TextInputLayout summonerNameLayout;
    /**
     * A nested binding object rather than a view, so callers reach the not-found panel's own
     * children through it; the caller must build it before calling the constructor.
     */
    public final SummonerNotFoundContainerBinding summonerNotFoundContainer;
    public final RecyclerView summonersList;

    /**
     * Stores each argument unchecked in the given order; nulls are kept as is.
     */
    public FragmentSummonerSearchBinding(ConstraintLayout rootView, AppCompatSpinner regionSelector, EditText summonerName,
            TextInputLayout summonerNameLayout, SummonerNotFoundContainerBinding summonerNotFoundContainer,
            RecyclerView summonersList) {
        this.rootView = rootView;
        this.regionSelector = regionSelector;
        this.summonerName = summonerName;
        this.summonerNameLayout = summonerNameLayout;
        this.summonerNotFoundContainer = summonerNotFoundContainer;
        this.summonersList = summonersList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
