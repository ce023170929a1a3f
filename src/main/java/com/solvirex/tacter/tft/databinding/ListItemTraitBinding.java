/*
 * Binds one trait entry: icon, name, type and a single effect text, plus two RecyclerViews, one
 * for effects and one for champions. The private constructor means instances come only from
 * inflate or bind. bind looks up the six children in order. It returns the binding only when all
 * exist, else throws naming the first missing ID.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/list_item_trait.xml (written by hand in the generated form). */
public final class ListItemTraitBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so changing the XML root type breaks binding.
     */
    private final LinearLayout rootView;
    public final ImageView traitIcon;
    public final TextView traitName;
    public final TextView traitType;
    public final TextView traitEffect;
    public final RecyclerView traitEffects;
    public final RecyclerView traitChampions;

    /**
     * Private, so no caller can build a binding from views of its own choosing.
     */
    private ListItemTraitBinding(LinearLayout rootView, ImageView traitIcon, TextView traitName, TextView traitType, TextView traitEffect, RecyclerView traitEffects, RecyclerView traitChampions) {
        this.rootView = rootView;
        this.traitIcon = traitIcon;
        this.traitName = traitName;
        this.traitType = traitType;
        this.traitEffect = traitEffect;
        this.traitEffects = traitEffects;
        this.traitChampions = traitChampions;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListItemTraitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached; parent may be null unless attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_trait, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemTraitBinding bind(View rootView) {
        int id;
        // id tracks each step. E.g. if trait_effects is absent after the first four succeed, the
        // exception names trait_effects and trait_champions is never searched.
        missingId: {
            id = R.id.trait_icon;
            ImageView traitIcon = ViewBindings.findChildViewById(rootView, id);
            if (traitIcon == null) {
                break missingId;
            }
            id = R.id.trait_name;
            TextView traitName = ViewBindings.findChildViewById(rootView, id);
            if (traitName == null) {
                break missingId;
            }
            id = R.id.trait_type;
            TextView traitType = ViewBindings.findChildViewById(rootView, id);
            if (traitType == null) {
                break missingId;
            }
            // trait_effect and trait_effects are distinct IDs: the first is a TextView, the second
            // a RecyclerView. Swapping them in the XML causes a ClassCastException at assignment.
            id = R.id.trait_effect;
            TextView traitEffect = ViewBindings.findChildViewById(rootView, id);
            if (traitEffect == null) {
                break missingId;
            }
            id = R.id.trait_effects;
            RecyclerView traitEffects = ViewBindings.findChildViewById(rootView, id);
            if (traitEffects == null) {
                break missingId;
            }
            id = R.id.trait_champions;
            RecyclerView traitChampions = ViewBindings.findChildViewById(rootView, id);
            if (traitChampions == null) {
                break missingId;
            }
            return new ListItemTraitBinding((LinearLayout) rootView, traitIcon, traitName, traitType, traitEffect, traitEffects, traitChampions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
