/*
 * Wraps a layout whose root is itself a RecyclerView. inflate inflates
 * R.layout.fragment_champion_details_traits, optionally attaches it and calls bind, which performs
 * no id lookups and only checks and casts the root.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solvirex.tacter.tft.R;

/**
 * View binding of res/layout/fragment_champion_details_traits.xml (written by hand in the generated
 * form): the layout is a single RecyclerView, which is the root.
 */
public final class FragmentChampionDetailsTraitsBinding implements ViewBinding {
    private final RecyclerView rootView;

    /**
     * Public, so a caller already holding the RecyclerView can build the binding without going
     * through bind.
     */
    public FragmentChampionDetailsTraitsBinding(RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static FragmentChampionDetailsTraitsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_champion_details_traits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentChampionDetailsTraitsBinding bind(View rootView) {
        // A null root fails here with the message rootView. A non-null root that is not a
        // RecyclerView fails in the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentChampionDetailsTraitsBinding((RecyclerView) rootView);
    }
}
