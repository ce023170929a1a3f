/*
 * Wraps a layout whose root is a RecyclerView and exposes that same view both as getRoot and as
 * itemsList. inflate inflates R.layout.fragment_composition_search_items, optionally adds it to
 * parent and calls bind. bind checks the root for null and casts it.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/fragment_composition_search_items.xml (written by hand in the generated form). */
public final class FragmentCompositionSearchItemsBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView itemsList;

    private FragmentCompositionSearchItemsBinding(RecyclerView rootView, RecyclerView itemsList) {
        this.rootView = rootView;
        this.itemsList = itemsList;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static FragmentCompositionSearchItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_composition_search_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCompositionSearchItemsBinding bind(View rootView) {
        // A null root fails here with the message rootView. A root of another type fails in the
        // cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No child lookup is done: the root is the list, so both constructor arguments are the
        // same object, and changes through either field affect one view.
        RecyclerView itemsList = (RecyclerView) rootView;
        return new FragmentCompositionSearchItemsBinding(itemsList, itemsList);
    }
}
