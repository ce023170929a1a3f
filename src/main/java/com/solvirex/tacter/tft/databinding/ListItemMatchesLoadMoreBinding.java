/*
 * Wraps a FrameLayout holding a single text view. inflate builds it, and bind checks for that one
 * child, throwing with its resource name when absent.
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

/** View binding of res/layout/list_item_matches_load_more.xml (written by hand in the generated form). */
public final class ListItemMatchesLoadMoreBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView loadMoreText;

    public ListItemMatchesLoadMoreBinding(FrameLayout rootView, TextView loadMoreText) {
        this.rootView = rootView;
        this.loadMoreText = loadMoreText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ListItemMatchesLoadMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemMatchesLoadMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so parent only provides layout params. attachToParent true with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.list_item_matches_load_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemMatchesLoadMoreBinding bind(View rootView) {
        int id;
        missingId: {
            // With a single lookup the labeled block has one exit, so a failure always reports
            // load_more_text.
            id = R.id.load_more_text;
            TextView loadMoreText = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreText == null) {
                break missingId;
            }
            // The root must be a FrameLayout for this cast to succeed.
            return new ListItemMatchesLoadMoreBinding((FrameLayout) rootView, loadMoreText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
