/*
 * Wraps a layout whose root is a RecyclerView and exposes that same view both as getRoot and as
 * championsList. inflate inflates R.layout.fragment_composition_search_champions, optionally adds
 * it to parent and calls bind. bind checks the root for null and casts it.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/fragment_composition_search_champions.xml (written by hand in the generated form). */
public final class FragmentCompositionSearchChampionsBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView championsList;

    private FragmentCompositionSearchChampionsBinding(RecyclerView rootView, RecyclerView championsList) {
        this.rootView = rootView;
        this.championsList = championsList;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static FragmentCompositionSearchChampionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_composition_search_champions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCompositionSearchChampionsBinding bind(View rootView) {
        // A null root fails here with the message rootView. A root of another type fails in the
        // cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No child lookup is done: the root is the list, so both constructor arguments are the
        // same object, and changes through either field affect one view.
        RecyclerView championsList = (RecyclerView) rootView;
        return new FragmentCompositionSearchChampionsBinding(championsList, championsList);
    }
}
