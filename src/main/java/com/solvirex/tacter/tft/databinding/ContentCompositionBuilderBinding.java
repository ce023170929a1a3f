/*
 * Holds the composition builder body's twelve child views under a NestedScrollView root, so the
 * screen reaches them through one object. Instances come from bind, which is called either by
 * inflate or by ActivityCompositionBuilderBinding.bind with the included view. There is no
 * one-argument inflate, so a caller that inflates this layout directly must pass a parent and an
 * attach flag.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solvirex.tacter.tft.R;
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.HexagonLinearLayoutView;

/**
 * View binding of content_composition_builder (written by hand in the form of the generated
 * bindings): the body of the composition builder, included by activity_composition_builder.
 */
public final class ContentCompositionBuilderBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final ImageView clearButtonIcon;
    public final TextView clearButtonText;
    public final RecyclerView compositionBuilderChampionsRecyclerView;
    public final TextView compositionBuilderChosenTraitTooltip;
    public final LinearLayout compositionBuilderClearButton;
    public final TextView compositionBuilderModeButton;
    public final EditText compositionBuilderNotes;
    public final HexagonLinearLayoutView compositionBuilderPositioning;
    public final RecyclerView compositionBuilderPositioningList;
    public final ProgressBar compositionBuilderTraitsLoading;
    public final TextView compositionBuilderTraitsEmptyText;
    public final RecyclerView compositionBuilderTraitsRecyclerView;

    /**
     * Private, so each instance comes from bind and its fields all belong to the root passed
     * there.
     */
    private ContentCompositionBuilderBinding(NestedScrollView rootView, ImageView clearButtonIcon,
            TextView clearButtonText, RecyclerView compositionBuilderChampionsRecyclerView,
            TextView compositionBuilderChosenTraitTooltip, LinearLayout compositionBuilderClearButton,
            TextView compositionBuilderModeButton, EditText compositionBuilderNotes,
            HexagonLinearLayoutView compositionBuilderPositioning,
            RecyclerView compositionBuilderPositioningList, ProgressBar compositionBuilderTraitsLoading,
            TextView compositionBuilderTraitsEmptyText, RecyclerView compositionBuilderTraitsRecyclerView) {
        this.rootView = rootView;
        this.clearButtonIcon = clearButtonIcon;
        this.clearButtonText = clearButtonText;
        this.compositionBuilderChampionsRecyclerView = compositionBuilderChampionsRecyclerView;
        this.compositionBuilderChosenTraitTooltip = compositionBuilderChosenTraitTooltip;
        this.compositionBuilderClearButton = compositionBuilderClearButton;
        this.compositionBuilderModeButton = compositionBuilderModeButton;
        this.compositionBuilderNotes = compositionBuilderNotes;
        this.compositionBuilderPositioning = compositionBuilderPositioning;
        this.compositionBuilderPositioningList = compositionBuilderPositioningList;
        this.compositionBuilderTraitsLoading = compositionBuilderTraitsLoading;
        this.compositionBuilderTraitsEmptyText = compositionBuilderTraitsEmptyText;
        this.compositionBuilderTraitsRecyclerView = compositionBuilderTraitsRecyclerView;
    }

    /**
     * Returns the root typed as NestedScrollView rather than plain View.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, so the returned view is the layout's own root. Passing parent still lets
     * the XML root's layout params be built for that parent when it is not attached.
     */
    public static ContentCompositionBuilderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_composition_builder, parent, false);
        // attachToParent true needs a non-null parent; otherwise addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each findViewById is generic, so its result is cast to the constructor's parameter type: a
     * view of the wrong class fails here with ClassCastException, while an id absent from the
     * layout passes null. A null rootView throws NullPointerException at the first lookup.
     */
    public static ContentCompositionBuilderBinding bind(View rootView) {
        return new ContentCompositionBuilderBinding((NestedScrollView) rootView,
                rootView.findViewById(R.id.clear_button_icon),
                rootView.findViewById(R.id.clear_button_text),
                rootView.findViewById(R.id.composition_builder_champions_recycler_view),
                rootView.findViewById(R.id.composition_builder_chosen_trait_tooltip),
                rootView.findViewById(R.id.composition_builder_clear_button),
                rootView.findViewById(R.id.composition_builder_mode_button),
                rootView.findViewById(R.id.composition_builder_notes),
                rootView.findViewById(R.id.composition_builder_positioning),
                rootView.findViewById(R.id.composition_builder_positioning_list),
                rootView.findViewById(R.id.composition_builder_traits_loading),
                rootView.findViewById(R.id.composition_builder_traits_empty_text),
                rootView.findViewById(R.id.composition_builder_traits_recycler_view));
    }
}
