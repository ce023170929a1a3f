/*
 * Binds a champion entry in composition search: an icon, a name, a checked marker and three trait
 * images on a constraint root. bind resolves the six children one by one in the order icon, name,
 * checked, trait1, trait2, trait3, and throws for the first one that is absent. Callers therefore
 * never see a partly filled binding. inflate creates the row and passes it to bind.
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

/** View binding of res/layout/list_item_composition_search_champion.xml (written by hand in the generated form). */
public final class ListItemCompositionSearchChampionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView name;
    /**
     * bind requires all three trait views to exist in the layout; none of them is optional.
     */
    public final ImageView checked;
    public final ImageView trait1;
    public final ImageView trait2;
    public final ImageView trait3;

    private ListItemCompositionSearchChampionBinding(ConstraintLayout rootView, ImageView icon, TextView name, ImageView checked, ImageView trait1, ImageView trait2, ImageView trait3) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
        this.checked = checked;
        this.trait1 = trait1;
        this.trait2 = trait2;
        this.trait3 = trait3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ListItemCompositionSearchChampionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false here leaves attaching to the explicit addView below; bind then runs on the same
        // root either way.
        View root = inflater.inflate(R.layout.list_item_composition_search_champion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemCompositionSearchChampionBinding bind(View rootView) {
        int id;
        id = R.id.icon;
        // findChildViewById returns null when rootView is not a ViewGroup or no descendant carries
        // the id. It does not check rootView itself.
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
        id = R.id.trait1;
        ImageView trait1 = ViewBindings.findChildViewById(rootView, id);
        if (trait1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // If trait2 is absent, the exception names trait2. By then icon, name, checked and trait1
        // have been found, and trait3 is never searched.
        id = R.id.trait2;
        ImageView trait2 = ViewBindings.findChildViewById(rootView, id);
        if (trait2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.trait3;
        ImageView trait3 = ViewBindings.findChildViewById(rootView, id);
        if (trait3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Cast to ConstraintLayout; any other root type throws ClassCastException.
        return new ListItemCompositionSearchChampionBinding((ConstraintLayout) rootView, icon, name, checked, trait1, trait2, trait3);
    }
}
