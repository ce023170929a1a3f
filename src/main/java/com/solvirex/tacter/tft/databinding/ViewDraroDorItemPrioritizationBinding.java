/*
 * Binds the item-prioritization section of composition details: its title, its subtitle and the
 * itemPrioritization LinearLayout. The section's views are placed onto the parent that the layout
 * is inflated into. inflate attaches the views and then binds on the same parent, which getRoot
 * returns.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/view_composition_detail_item_prioritization.xml (written by hand in the generated form); a <merge> layout inflated into its parent. */
public final class ViewDraroDorItemPrioritizationBinding implements ViewBinding {
    private final ViewGroup rootView;
    public final TextView itemPrioritizationTitle;
    public final TextView itemPrioritizationSubtitle;
    public final LinearLayout itemPrioritization;

    private ViewDraroDorItemPrioritizationBinding(ViewGroup rootView, TextView itemPrioritizationTitle, TextView itemPrioritizationSubtitle, LinearLayout itemPrioritization) {
        this.rootView = rootView;
        this.itemPrioritizationTitle = itemPrioritizationTitle;
        this.itemPrioritizationSubtitle = itemPrioritizationSubtitle;
        this.itemPrioritization = itemPrioritization;
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }

    public static ViewDraroDorItemPrioritizationBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The views are attached to parent here, so bind's lookups find them among the parent's
        // descendants. If the parent already holds a view with one of these ids, findViewById may
        // return that view instead.
        inflater.inflate(R.layout.view_composition_detail_item_prioritization, parent);
        return bind(parent);
    }

    /**
     * The lookups are unchecked: a missing id leaves its field null rather than failing.
     */
    public static ViewDraroDorItemPrioritizationBinding bind(ViewGroup rootView) {
        return new ViewDraroDorItemPrioritizationBinding(rootView,
                rootView.findViewById(R.id.item_prioritization_title),
                rootView.findViewById(R.id.item_prioritization_subtitle),
                rootView.findViewById(R.id.item_prioritization));
    }
}
