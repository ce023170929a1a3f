/*
 * Binds an item entry in composition search: an icon, a name, a checked marker and two parent
 * images on a constraint root. bind searches below the root for the five children in the fixed
 * order icon, name, checked, parent1, parent2, and throws at the first absent one. A binding
 * therefore exists only when the layout has all five. inflate builds the row and defers to bind.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/list_item_composition_search_item.xml (written by hand in the generated form). */
public final class ListItemCompositionSearchItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView name;
    public final ImageView checked;
    /**
     * parent1 and parent2 are both required views; bind fails if either is missing from the
     * layout.
     */
    public final ImageView parent1;
    public final ImageView parent2;

    private ListItemCompositionSearchItemBinding(ConstraintLayout rootView, ImageView icon, TextView name, ImageView checked, ImageView parent1, ImageView parent2) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
        this.checked = checked;
        this.parent1 = parent1;
        this.parent2 = parent2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ListItemCompositionSearchItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent here only supplies layout params. Attaching waits for the explicit addView,
        // which throws NullPointerException if parent is null and attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_composition_search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemCompositionSearchItemBinding bind(View rootView) {
        // id is assigned before every lookup, so each throw names the view just searched for.
        int id;
        id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.name;
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.checked;
        ImageView checked = ViewBindings.findChildViewById(rootView, id);
        if (checked == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.parent1;
        ImageView parent1 = ViewBindings.findChildViewById(rootView, id);
        if (parent1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // For example, with icon, name, checked and parent1 present but parent2 absent, this is
        // the step that throws, and its message ends with parent2's resource name.
        id = R.id.parent2;
        ImageView parent2 = ViewBindings.findChildViewById(rootView, id);
        if (parent2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new ListItemCompositionSearchItemBinding((ConstraintLayout) rootView, icon, name, checked, parent1, parent2);
    }
}
