/*
 * Binds the title, subtitle and alternatives list of the level-nine detail section. The section's
 * views are inflated straight into a parent that the caller passes in. inflate attaches the layout
 * to that parent and then binds on the parent itself, so getRoot returns the parent, not a view of
 * the layout. bind fails fast: it looks up each required view in turn, and the first one missing
 * ends the bind with an exception that names its resource id.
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

/** View binding of res/layout/view_composition_detail_level_nine.xml (written by hand in the generated form). */
public final class ViewCompositionDetailLevelNineBinding implements ViewBinding {
    private final View rootView;
    public final TextView title;
    public final TextView subtitle;
    public final RecyclerView alternativesList;

    private ViewCompositionDetailLevelNineBinding(View rootView, TextView title, TextView subtitle, RecyclerView alternativesList) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.alternativesList = alternativesList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewCompositionDetailLevelNineBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is refused up front, because the views are attached to the parent and then
        // searched for inside it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_composition_detail_level_nine, parent);
        return bind(parent);
    }

    public static ViewCompositionDetailLevelNineBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a view is missing it still holds that
        // view's id. For example, a missing subtitle makes the message carry the subtitle's
        // resource name.
        int id;
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.subtitle;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.alternatives_list;
        RecyclerView alternativesList = ViewBindings.findChildViewById(rootView, id);
        if (alternativesList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ViewCompositionDetailLevelNineBinding((View) rootView, title, subtitle, alternativesList);
    }
}
