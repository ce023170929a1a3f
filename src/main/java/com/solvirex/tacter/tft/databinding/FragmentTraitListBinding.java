/*
 * Binds the trait list screen: a FrameLayout root holding a RecyclerView, a loading view and a
 * connection error panel. inflate builds the layout, and bind finds the three children by id,
 * throwing on the first one missing. The loading and error views are stored as nested bindings.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.composition.ui.LoadingStateBinding;
import app.composition.ui.TryAgainBinding;

import com.solvirex.tacter.tft.R;

/** View binding of res/layout/fragment_trait_list.xml (written by hand in the generated form). */
public final class FragmentTraitListBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TryAgainBinding traitsConnError;
    public final RecyclerView traitsList;
    public final LoadingStateBinding traitsListLoading;

    private FragmentTraitListBinding(FrameLayout rootView, TryAgainBinding traitsConnError,
            RecyclerView traitsList, LoadingStateBinding traitsListLoading) {
        this.rootView = rootView;
        this.traitsConnError = traitsConnError;
        this.traitsList = traitsList;
        this.traitsListLoading = traitsListLoading;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true; the layout is never attached during
     * inflation, so bind receives the layout's own root.
     */
    public static FragmentTraitListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_trait_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTraitListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.traits_conn_error;
            View traitsConnError = rootView.findViewById(id);
            if (traitsConnError == null) break missingId;
            // Wrapped right after its own check, before traits_list and traits_list_loading are
            // looked up, so TryAgainBinding.bind runs even when a later lookup fails and the
            // method then throws.
            TryAgainBinding traitsConnErrorBinding = TryAgainBinding.bind(traitsConnError);
            id = R.id.traits_list;
            RecyclerView traitsList = rootView.findViewById(id);
            if (traitsList == null) break missingId;
            id = R.id.traits_list_loading;
            View traitsListLoading = rootView.findViewById(id);
            if (traitsListLoading == null) break missingId;
            // Casts the root to FrameLayout and the loading view to LinearLayout; a different type
            // in the layout throws ClassCastException.
            return new FragmentTraitListBinding((FrameLayout) rootView, traitsConnErrorBinding, traitsList,
                    new LoadingStateBinding((LinearLayout) traitsListLoading));
        }
        // id still holds the failing lookup, for example traits_list when the list is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
