/*
 * Binds a board row: a linear root holding a HexagonLinearLayoutView and a subtitle text. bind
 * finds both children below the root in order and throws for the first one missing. inflate only
 * inflates the layout and defers to bind.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvirex.tacter.tft.R;
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.HexagonLinearLayoutView;

/** View binding of res/layout/list_item_composition_board.xml (written by hand in the generated form). */
public final class ListItemCompositionBoardBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Stored with its own HexagonLinearLayoutView type, so callers reach its members without a
     * cast.
     */
    public final HexagonLinearLayoutView hexagonView;
    public final TextView subtitleView;

    private ListItemCompositionBoardBinding(LinearLayout rootView, HexagonLinearLayoutView hexagonView, TextView subtitleView) {
        this.rootView = rootView;
        this.hexagonView = hexagonView;
        this.subtitleView = subtitleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListItemCompositionBoardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the root take layout params from it. A null parent
        // works only when attachToParent is false.
        View root = inflater.inflate(R.layout.list_item_composition_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemCompositionBoardBinding bind(View rootView) {
        int id;
        // The id variable is reused for both lookups, so each throw builds its message from the id
        // just tried.
        id = R.id.hexagon_view;
        HexagonLinearLayoutView hexagonView = ViewBindings.findChildViewById(rootView, id);
        if (hexagonView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.subtitle_view;
        TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
        if (subtitleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root is cast to LinearLayout; any other root type makes this throw
        // ClassCastException.
        return new ListItemCompositionBoardBinding((LinearLayout) rootView, hexagonView, subtitleView);
    }
}
