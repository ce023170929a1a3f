/*
 * Binds the filter-empty row of composition search. The layout's root is itself the TextView, so
 * getRoot returns it and there is nothing else to look up.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/list_item_composition_search_filter_empty.xml (written by hand in the generated form). */
public final class ListItemCompositionSearchFilterEmptyBinding implements ViewBinding {
    private final TextView rootView;

    private ListItemCompositionSearchFilterEmptyBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ListItemCompositionSearchFilterEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_composition_search_filter_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemCompositionSearchFilterEmptyBinding bind(View rootView) {
        // Rejecting null up front gives an exception named rootView, rather than a failure from
        // the cast or a later call.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the root to be a TextView; any other type throws ClassCastException.
        return new ListItemCompositionSearchFilterEmptyBinding((TextView) rootView);
    }
}
