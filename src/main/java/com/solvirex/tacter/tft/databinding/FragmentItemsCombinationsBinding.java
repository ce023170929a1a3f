/*
 * Binds the item combinations screen: a search field, a shadow switch, three lists and three
 * ConstraintLayout groups, alongside loading, error and item detail views. inflate builds the tree
 * and calls bind, which looks up twelve ids in order and throws on the first one absent. Only
 * after all twelve succeed does it wrap the connection error and loading views in their nested
 * bindings and call the private constructor, so callers never see a partly filled instance.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.composition.ui.LoadingStateBinding;
import app.composition.ui.TryAgainBinding;

import com.solvirex.tacter.tft.R;
import com.solvirex.tacter.tft.commons.customviews.ItemDetailsBottomSheet;

/** View binding of res/layout/fragment_items_combinations.xml (written by hand in the generated form). */
public final class FragmentItemsCombinationsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Group views apply their visibility to the views they reference, so a whole section is shown
     * or hidden through these three fields rather than through each member view.
     */
    public final Group allItemsGroup;
    public final Group bestItemsGroup;
    public final RecyclerView bestItemsRecycler;
    public final TextView bestItemsTitle;
    /**
     * Nested binding from TryAgainBinding.bind over the items_combinations_conn_error view.
     */
    public final TryAgainBinding itemsCombinationsConnError;
    /**
     * Nested binding around the items_combinations_loading_view view, which must be a
     * LinearLayout.
     */
    public final LoadingStateBinding itemsCombinationsLoadingView;
    public final RecyclerView itemsCombinationsRecyclerview;
    public final ItemDetailsBottomSheet itemsCombinationsSelectedItemContainer;
    /**
     * An AppCompat switch, whereas the settings screen holds the framework Switch.
     */
    public final SwitchCompat itemsCombinationsShadowSwitch;
    public final EditText itemsListSearch;
    public final Group spatulaItemsGroup;
    public final RecyclerView spatulaItemsRecycler;

    /**
     * Private; bind is the only caller, and it passes the root, ten views and two nested bindings
     * in field order.
     */
    private FragmentItemsCombinationsBinding(ConstraintLayout rootView, Group allItemsGroup,
            Group bestItemsGroup, RecyclerView bestItemsRecycler, TextView bestItemsTitle,
            TryAgainBinding itemsCombinationsConnError,
            LoadingStateBinding itemsCombinationsLoadingView, RecyclerView itemsCombinationsRecyclerview,
            ItemDetailsBottomSheet itemsCombinationsSelectedItemContainer,
            SwitchCompat itemsCombinationsShadowSwitch, EditText itemsListSearch, Group spatulaItemsGroup,
            RecyclerView spatulaItemsRecycler) {
        this.rootView = rootView;
        this.allItemsGroup = allItemsGroup;
        this.bestItemsGroup = bestItemsGroup;
        this.bestItemsRecycler = bestItemsRecycler;
        this.bestItemsTitle = bestItemsTitle;
        this.itemsCombinationsConnError = itemsCombinationsConnError;
        this.itemsCombinationsLoadingView = itemsCombinationsLoadingView;
        this.itemsCombinationsRecyclerview = itemsCombinationsRecyclerview;
        this.itemsCombinationsSelectedItemContainer = itemsCombinationsSelectedItemContainer;
        this.itemsCombinationsShadowSwitch = itemsCombinationsShadowSwitch;
        this.itemsListSearch = itemsListSearch;
        this.spatulaItemsGroup = spatulaItemsGroup;
        this.spatulaItemsRecycler = spatulaItemsRecycler;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, a null parent fails in addView; with false, parent may be null and
     * only informs layout parameters.
     */
    public static FragmentItemsCombinationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_items_combinations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the fields' declaration order. If, say, best_items_title and
     * items_list_search were both missing, the message names only best_items_title, the first one
     * reached.
     */
    public static FragmentItemsCombinationsBinding bind(View rootView) {
        int id;
        // Labeled block: any break skips the constructor call and falls through to the throw, with
        // id left at the failing lookup.
        missingId: {
            id = R.id.all_items_group;
            Group allItemsGroup = rootView.findViewById(id);
            if (allItemsGroup == null) break missingId;
            id = R.id.best_items_group;
            Group bestItemsGroup = rootView.findViewById(id);
            if (bestItemsGroup == null) break missingId;
            id = R.id.best_items_recycler;
            RecyclerView bestItemsRecycler = rootView.findViewById(id);
            if (bestItemsRecycler == null) break missingId;
            id = R.id.best_items_title;
            TextView bestItemsTitle = rootView.findViewById(id);
            if (bestItemsTitle == null) break missingId;
            id = R.id.items_combinations_conn_error;
            // Kept as a plain View until every other lookup succeeds, then handed to
            // TryAgainBinding.bind in the constructor call.
            View connError = rootView.findViewById(id);
            if (connError == null) break missingId;
            id = R.id.items_combinations_loading_view;
            View loadingView = rootView.findViewById(id);
            if (loadingView == null) break missingId;
            id = R.id.items_combinations_recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) break missingId;
            id = R.id.items_combinations_selected_item_container;
            // Custom view type; a different view at this id causes ClassCastException at this
            // assignment rather than a null check failure.
            ItemDetailsBottomSheet selectedItemContainer = rootView.findViewById(id);
            if (selectedItemContainer == null) break missingId;
            id = R.id.items_combinations_shadow_switch;
            SwitchCompat shadowSwitch = rootView.findViewById(id);
            if (shadowSwitch == null) break missingId;
            id = R.id.items_list_search;
            EditText itemsListSearch = rootView.findViewById(id);
            if (itemsListSearch == null) break missingId;
            id = R.id.spatula_items_group;
            Group spatulaItemsGroup = rootView.findViewById(id);
            if (spatulaItemsGroup == null) break missingId;
            id = R.id.spatula_items_recycler;
            RecyclerView spatulaItemsRecycler = rootView.findViewById(id);
            if (spatulaItemsRecycler == null) break missingId;
            // Casts the root to ConstraintLayout and the loading view to LinearLayout; either cast
            // throws ClassCastException if the layout uses another type.
            return new FragmentItemsCombinationsBinding((ConstraintLayout) rootView, allItemsGroup, bestItemsGroup,
                    bestItemsRecycler, bestItemsTitle, TryAgainBinding.bind(connError),
                    new LoadingStateBinding((LinearLayout) loadingView), recyclerview, selectedItemContainer,
                    shadowSwitch, itemsListSearch, spatulaItemsGroup, spatulaItemsRecycler);
        }
        // getResourceName converts the failing id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
