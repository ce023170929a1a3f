package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.composition.ui.LoadingStateBinding;
import app.composition.ui.TryAgainBinding;

import com.solvirex.tacter.tft.R;
import com.solvirex.tacter.tft.commons.customviews.ItemDetailsBottomSheet;

/** View binding of res/layout/fragment_items_combinations.xml (written by hand in the generated form). */
public final class FragmentItemsCombinationsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TryAgainBinding itemsCombinationsConnError;
    public final LoadingStateBinding itemsCombinationsLoadingView;
    public final RecyclerView itemsCombinationsRecyclerview;
    public final ItemDetailsBottomSheet itemsCombinationsSelectedItemContainer;
    public final SwitchCompat itemsCombinationsShadowSwitch;

    private FragmentItemsCombinationsBinding(ConstraintLayout rootView, TryAgainBinding itemsCombinationsConnError,
            LoadingStateBinding itemsCombinationsLoadingView, RecyclerView itemsCombinationsRecyclerview,
            ItemDetailsBottomSheet itemsCombinationsSelectedItemContainer,
            SwitchCompat itemsCombinationsShadowSwitch) {
        this.rootView = rootView;
        this.itemsCombinationsConnError = itemsCombinationsConnError;
        this.itemsCombinationsLoadingView = itemsCombinationsLoadingView;
        this.itemsCombinationsRecyclerview = itemsCombinationsRecyclerview;
        this.itemsCombinationsSelectedItemContainer = itemsCombinationsSelectedItemContainer;
        this.itemsCombinationsShadowSwitch = itemsCombinationsShadowSwitch;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentItemsCombinationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_items_combinations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentItemsCombinationsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.items_combinations_conn_error;
            View connError = rootView.findViewById(id);
            if (connError == null) break missingId;
            id = R.id.items_combinations_loading_view;
            View loadingView = rootView.findViewById(id);
            if (loadingView == null) break missingId;
            id = R.id.items_combinations_recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) break missingId;
            id = R.id.items_combinations_selected_item_container;
            ItemDetailsBottomSheet selectedItemContainer = rootView.findViewById(id);
            if (selectedItemContainer == null) break missingId;
            id = R.id.items_combinations_shadow_switch;
            SwitchCompat shadowSwitch = rootView.findViewById(id);
            if (shadowSwitch == null) break missingId;
            return new FragmentItemsCombinationsBinding((ConstraintLayout) rootView, TryAgainBinding.bind(connError),
                    new LoadingStateBinding((LinearLayout) loadingView), recyclerview, selectedItemContainer,
                    shadowSwitch);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
