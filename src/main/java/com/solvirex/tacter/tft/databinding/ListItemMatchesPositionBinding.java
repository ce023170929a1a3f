/*
 * Wraps a single text view inside a FrameLayout root. The inflate overloads create the view and
 * delegate to bind, which requires the one child and throws with its resource name if it is not
 * found.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/list_item_matches_position.xml (written by hand in the generated form). */
public final class ListItemMatchesPositionBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView positionValue;

    public ListItemMatchesPositionBinding(FrameLayout rootView, TextView positionValue) {
        this.rootView = rootView;
        this.positionValue = positionValue;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ListItemMatchesPositionBinding inflate(LayoutInflater inflater) {
        // Detached inflation without a parent; the caller attaches the root itself.
        return inflate(inflater, null, false);
    }

    public static ListItemMatchesPositionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so addView does the attach. A null parent
        // with attachToParent true throws there.
        View root = inflater.inflate(R.layout.list_item_matches_position, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemMatchesPositionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.position_value;
            TextView positionValue = ViewBindings.findChildViewById(rootView, id);
            if (positionValue == null) {
                break missingId;
            }
            // The root type must be FrameLayout or the cast throws.
            return new ListItemMatchesPositionBinding((FrameLayout) rootView, positionValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
