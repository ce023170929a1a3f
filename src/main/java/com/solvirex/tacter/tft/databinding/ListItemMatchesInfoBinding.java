/*
 * Binds the summary row for one match: position title and indicator, match type, duration, a trait
 * strip and a custom champion view. inflate builds the layout and hands its root to bind. bind
 * resolves the six children in a fixed order. It either returns a binding over all of them or
 * throws naming the first absent ID.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvirex.tacter.tft.R;
import com.solvirex.tacter.tft.commons.customviews.ChampionListItemsAndLevelView;

/** View binding of res/layout/list_item_matches_info.xml (written by hand in the generated form). */
public final class ListItemMatchesInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The XML must declare this exact custom type or a subclass. Otherwise the generic lookup
     * fails with a ClassCastException at assignment instead of the missing-view message.
     */
    public final ChampionListItemsAndLevelView bottomImagesContainer;
    public final TextView matchDuration;
    /**
     * Typed as plain View, so any widget with this ID satisfies the lookup.
     */
    public final View matchPositionIndicator;
    public final TextView matchPositionTitle;
    public final TextView matchType;
    public final LinearLayout traitsList;

    public ListItemMatchesInfoBinding(ConstraintLayout rootView, ChampionListItemsAndLevelView bottomImagesContainer, TextView matchDuration, View matchPositionIndicator, TextView matchPositionTitle, TextView matchType, LinearLayout traitsList) {
        this.rootView = rootView;
        this.bottomImagesContainer = bottomImagesContainer;
        this.matchDuration = matchDuration;
        this.matchPositionIndicator = matchPositionIndicator;
        this.matchPositionTitle = matchPositionTitle;
        this.matchType = matchType;
        this.traitsList = traitsList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ListItemMatchesInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemMatchesInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null here; only the attach step below needs it.
        View root = inflater.inflate(R.layout.list_item_matches_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemMatchesInfoBinding bind(View rootView) {
        int id;
        // Lookups run in declaration order, and a break leaves id at the failing one. E.g. if
        // match_type is absent, the first four succeed and the message names match_type.
        missingId: {
            id = R.id.bottom_images_container;
            ChampionListItemsAndLevelView bottomImagesContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomImagesContainer == null) {
                break missingId;
            }
            id = R.id.match_duration;
            TextView matchDuration = ViewBindings.findChildViewById(rootView, id);
            if (matchDuration == null) {
                break missingId;
            }
            id = R.id.match_position_indicator;
            View matchPositionIndicator = ViewBindings.findChildViewById(rootView, id);
            if (matchPositionIndicator == null) {
                break missingId;
            }
            id = R.id.match_position_title;
            TextView matchPositionTitle = ViewBindings.findChildViewById(rootView, id);
            if (matchPositionTitle == null) {
                break missingId;
            }
            id = R.id.match_type;
            TextView matchType = ViewBindings.findChildViewById(rootView, id);
            if (matchType == null) {
                break missingId;
            }
            id = R.id.traits_list;
            LinearLayout traitsList = ViewBindings.findChildViewById(rootView, id);
            if (traitsList == null) {
                break missingId;
            }
            // The cast requires the layout root to be a ConstraintLayout. Any other root type
            // throws ClassCastException instead of the missing-view error.
            return new ListItemMatchesInfoBinding((ConstraintLayout) rootView, bottomImagesContainer, matchDuration, matchPositionIndicator, matchPositionTitle, matchType, traitsList);
        }
        // getResourceName gives the full package:id/name form of the missing ID for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
