/*
 * Holds typed references to a row with a date text and an average-position text. Callers either
 * inflate the layout through one of the inflate overloads or pass an already inflated view to
 * bind. bind looks up each required child and throws with the resource name of the first one it
 * cannot find.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/list_item_matches_date.xml (written by hand in the generated form). */
public final class ListItemMatchesDateBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView avgPositionValue;
    public final TextView dateTitle;

    public ListItemMatchesDateBinding(ConstraintLayout rootView, TextView avgPositionValue, TextView dateTitle) {
        this.rootView = rootView;
        this.avgPositionValue = avgPositionValue;
        this.dateTitle = dateTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a parent and stays detached.
     */
    public static ListItemMatchesDateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemMatchesDateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only supplies layout params. Attaching,
        // when asked, is done by addView, which throws if parent is null.
        View root = inflater.inflate(R.layout.list_item_matches_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemMatchesDateBinding bind(View rootView) {
        int id;
        // id always holds the last ID looked up. After a break the message names the first view
        // not found, e.g. date_title when only avg_position_value exists.
        missingId: {
            id = R.id.avg_position_value;
            TextView avgPositionValue = ViewBindings.findChildViewById(rootView, id);
            if (avgPositionValue == null) {
                break missingId;
            }
            id = R.id.date_title;
            TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
            if (dateTitle == null) {
                break missingId;
            }
            return new ListItemMatchesDateBinding((ConstraintLayout) rootView, avgPositionValue, dateTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
