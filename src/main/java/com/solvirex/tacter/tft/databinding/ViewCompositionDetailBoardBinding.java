/*
 * Binds a section holding a title, a ViewPager2 and a TabLayout. inflate adds the layout's views
 * directly to the caller's parent and then binds against that parent, so getRoot returns the
 * parent. bind checks the three IDs in order and throws on the first one it cannot find.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/view_composition_detail_board.xml (written by hand in the generated form). */
public final class ViewCompositionDetailBoardBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, or whatever view was given to bind.
     */
    private final View rootView;
    public final TextView compositionBoardTitle;
    public final ViewPager2 boardView;
    public final TabLayout boardViewTabLayout;

    private ViewCompositionDetailBoardBinding(View rootView, TextView compositionBoardTitle, ViewPager2 boardView, TabLayout boardViewTabLayout) {
        this.rootView = rootView;
        this.compositionBoardTitle = compositionBoardTitle;
        this.boardView = boardView;
        this.boardViewTabLayout = boardViewTabLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * A null parent is rejected up front, since the layout is inflated into it and it becomes the
     * binding's root.
     */
    public static ViewCompositionDetailBoardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated views to parent. Its
        // return value is not needed because bind searches parent.
        inflater.inflate(R.layout.view_composition_detail_board, parent);
        return bind(parent);
    }

    public static ViewCompositionDetailBoardBinding bind(View rootView) {
        int id;
        id = R.id.composition_board_title;
        TextView compositionBoardTitle = ViewBindings.findChildViewById(rootView, id);
        if (compositionBoardTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // board_view must be a ViewPager2 in the XML. Another widget type fails with a
        // ClassCastException at this assignment rather than the missing-view message.
        id = R.id.board_view;
        ViewPager2 boardView = ViewBindings.findChildViewById(rootView, id);
        if (boardView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.board_view_tab_layout;
        TabLayout boardViewTabLayout = ViewBindings.findChildViewById(rootView, id);
        if (boardViewTabLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ViewCompositionDetailBoardBinding((View) rootView, compositionBoardTitle, boardView, boardViewTabLayout);
    }
}
