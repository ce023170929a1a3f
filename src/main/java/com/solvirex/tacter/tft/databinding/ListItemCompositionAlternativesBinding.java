/*
 * Binds an alternatives row whose constraint root holds two LinearLayout containers,
 * level_container and champions_container. bind looks up level_container before
 * champions_container and throws as soon as either is absent, so a returned binding carries both.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/list_item_composition_alternatives.xml (written by hand in the generated form). */
public final class ListItemCompositionAlternativesBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Typed LinearLayout, so addView and removeAllViews are available without a cast.
     */
    public final LinearLayout levelContainer;
    public final LinearLayout championsContainer;

    private ListItemCompositionAlternativesBinding(ConstraintLayout rootView, LinearLayout levelContainer, LinearLayout championsContainer) {
        this.rootView = rootView;
        this.levelContainer = levelContainer;
        this.championsContainer = championsContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ListItemCompositionAlternativesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_composition_alternatives, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemCompositionAlternativesBinding bind(View rootView) {
        int id;
        id = R.id.level_container;
        // ViewBindings.findChildViewById looks only among rootView's descendants, never at
        // rootView itself, and returns null rather than throwing when nothing matches.
        LinearLayout levelContainer = ViewBindings.findChildViewById(rootView, id);
        if (levelContainer == null) {
            // Throwing here stops before champions_container is searched, so only the first absent
            // id is reported.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.champions_container;
        LinearLayout championsContainer = ViewBindings.findChildViewById(rootView, id);
        if (championsContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // ClassCastException results if the layout root is not a ConstraintLayout.
        return new ListItemCompositionAlternativesBinding((ConstraintLayout) rootView, levelContainer, championsContainer);
    }
}
