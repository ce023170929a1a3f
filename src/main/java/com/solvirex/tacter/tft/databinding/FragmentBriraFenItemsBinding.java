/*
 * Binds the champion details items layout. inflate inflates
 * R.layout.fragment_champion_details_items, optionally attaches it to parent and passes the root
 * to bind. bind looks up an ItemDetailsBottomSheet and a RecyclerView under the ConstraintLayout
 * root. It throws NullPointerException naming the first missing id, so a returned binding holds
 * both views.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvirex.tacter.tft.R;
import com.solvirex.tacter.tft.commons.customviews.ItemDetailsBottomSheet;

/** View binding of res/layout/fragment_champion_details_items.xml (written by hand in the generated form). */
public final class FragmentBriraFenItemsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ItemDetailsBottomSheet itemDetails;
    public final RecyclerView itemsContainer;

    private FragmentBriraFenItemsBinding(ConstraintLayout rootView, ItemDetailsBottomSheet itemDetails,
            RecyclerView itemsContainer) {
        this.rootView = rootView;
        this.itemDetails = itemDetails;
        this.itemsContainer = itemsContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentBriraFenItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; with attachToParent true, parent must be non-null for the
        // addView call.
        View root = inflater.inflate(R.layout.fragment_champion_details_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBriraFenItemsBinding bind(View rootView) {
        // Set before each lookup so the throw can name the view not found. For example, if
        // item_details is present but items_container is not, the message names items_container.
        int id;
        missingId: {
            id = R.id.item_details;
            ItemDetailsBottomSheet itemDetails = rootView.findViewById(id);
            if (itemDetails == null) break missingId;
            id = R.id.items_container;
            RecyclerView itemsContainer = rootView.findViewById(id);
            if (itemsContainer == null) break missingId;
            // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
            // thrown.
            return new FragmentBriraFenItemsBinding((ConstraintLayout) rootView, itemDetails, itemsContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
