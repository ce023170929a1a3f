/*
 * Holds the empty-state view of the composition list, with its clear-filters and edit-filters
 * containers, bound from a root that is already inflated.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.solvirex.tacter.tft.R;

/** View binding of res/layout/view_composition_list_empty.xml (written by hand in the generated form). */
public final class ViewCompositionListEmptyBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout clearFiltersContainer;
    public final LinearLayout editFiltersContainer;

    private ViewCompositionListEmptyBinding(LinearLayout rootView, LinearLayout clearFiltersContainer,
            LinearLayout editFiltersContainer) {
        this.rootView = rootView;
        this.clearFiltersContainer = clearFiltersContainer;
        this.editFiltersContainer = editFiltersContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast to LinearLayout, so any other root type throws ClassCastException. The two
     * children are not checked, and findViewById leaves a field null when its id is absent.
     */
    public static ViewCompositionListEmptyBinding bind(View rootView) {
        return new ViewCompositionListEmptyBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.clear_filters_button),
                rootView.findViewById(R.id.edit_filters_container));
    }
}
