/*
 * Holds the composition builder screen's views, found once by id under a CoordinatorLayout root.
 * inflate creates the layout and passes its root to bind. bind casts the root and looks up the
 * toolbar and bottom sheet. It binds the included body through ContentCompositionBuilderBinding,
 * so the body's views are reached through a nested binding.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.solvirex.tacter.tft.R;

/**
 * View binding of activity_composition_builder (written by hand in the form of the generated
 * bindings): toolbar, the builder body and the bottom sheet that hosts the champion/item search.
 */
public final class ActivityCompositionBuilderBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final LinearLayout compositionBuilderBottomSheet;
    /**
     * A nested binding over the included body, not a raw view.
     */
    public final ContentCompositionBuilderBinding compositionBuilderContent;
    public final Toolbar compositionBuilderToolbar;

    private ActivityCompositionBuilderBinding(CoordinatorLayout rootView,
            LinearLayout compositionBuilderBottomSheet,
            ContentCompositionBuilderBinding compositionBuilderContent,
            Toolbar compositionBuilderToolbar) {
        this.rootView = rootView;
        this.compositionBuilderBottomSheet = compositionBuilderBottomSheet;
        this.compositionBuilderContent = compositionBuilderContent;
        this.compositionBuilderToolbar = compositionBuilderToolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityCompositionBuilderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCompositionBuilderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the returned view is the layout's own root, which bind casts;
        // it is added to parent by hand only when asked.
        View root = inflater.inflate(R.layout.activity_composition_builder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCompositionBuilderBinding bind(View rootView) {
        // The root must be a CoordinatorLayout or the cast throws ClassCastException. The layout
        // must also contain the content view: a null there makes
        // ContentCompositionBuilderBinding.bind throw NullPointerException at its first lookup.
        return new ActivityCompositionBuilderBinding((CoordinatorLayout) rootView,
                rootView.findViewById(R.id.composition_builder_bottom_sheet),
                ContentCompositionBuilderBinding.bind(rootView.findViewById(R.id.composition_builder_content)),
                rootView.findViewById(R.id.composition_builder_toolbar));
    }
}
