/*
 * Binds the layout from R.layout.fragment_champion_details to typed fields, including nested
 * bindings for an error panel and a loading panel. inflate inflates the layout without attaching
 * it, optionally adds the root to parent, then calls bind. bind looks up eight views under the
 * ConstraintLayout root in a fixed order. The error view is wrapped through TryAgainBinding.bind,
 * and the loading view is cast to LinearLayout and passed to the LoadingStateBinding constructor.
 * The first lookup that returns null ends the search and throws NullPointerException with that
 * id's resource name.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.composition.ui.LoadingStateBinding;
import app.composition.ui.TryAgainBinding;

import com.google.android.material.tabs.TabLayout;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/fragment_champion_details.xml (written by hand in the generated form). */
public final class FragmentBriraFenBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View briraFenCostView;
    public final TextView briraFenCostText;
    /**
     * Built by TryAgainBinding.bind from the view with id brira_fen_error.
     */
    public final TryAgainBinding briraFenError;
    /**
     * Built directly from the brira_fen_loading view, which bind casts to LinearLayout first.
     */
    public final LoadingStateBinding briraFenLoading;
    public final ImageView briraFenSplashart;
    public final TabLayout briraFenTablayout;
    public final Toolbar briraFenToolbar;
    public final ViewPager championsDetailsViewpager;

    private FragmentBriraFenBinding(ConstraintLayout rootView, View briraFenCostView,
            TextView briraFenCostText, TryAgainBinding briraFenError, LoadingStateBinding briraFenLoading,
            ImageView briraFenSplashart, TabLayout briraFenTablayout, Toolbar briraFenToolbar,
            ViewPager championsDetailsViewpager) {
        this.rootView = rootView;
        this.briraFenCostView = briraFenCostView;
        this.briraFenCostText = briraFenCostText;
        this.briraFenError = briraFenError;
        this.briraFenLoading = briraFenLoading;
        this.briraFenSplashart = briraFenSplashart;
        this.briraFenTablayout = briraFenTablayout;
        this.briraFenToolbar = briraFenToolbar;
        this.championsDetailsViewpager = championsDetailsViewpager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentBriraFenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent but not attached to it, so the root passed to bind
        // is always the layout's own ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_champion_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBriraFenBinding bind(View rootView) {
        // Holds the id being looked up. For example, if the cost view and cost text are found but
        // brira_fen_error is not, the break leaves that id here for the message.
        int id;
        missingId: {
            id = R.id.brira_fen_cost_view;
            View briraFenCostView = rootView.findViewById(id);
            if (briraFenCostView == null) break missingId;
            id = R.id.brira_fen_cost_text;
            TextView briraFenCostText = rootView.findViewById(id);
            if (briraFenCostText == null) break missingId;
            id = R.id.brira_fen_error;
            View briraFenError = rootView.findViewById(id);
            if (briraFenError == null) break missingId;
            // Built as soon as its view is found and before the remaining lookups run. If
            // TryAgainBinding.bind itself throws, that exception propagates instead of this
            // method's missing-id message.
            TryAgainBinding briraFenErrorBinding = TryAgainBinding.bind(briraFenError);
            id = R.id.brira_fen_loading;
            View briraFenLoading = rootView.findViewById(id);
            if (briraFenLoading == null) break missingId;
            // The cast requires the loading view to be a LinearLayout. Any other type throws
            // ClassCastException before the later ids are checked.
            LoadingStateBinding briraFenLoadingBinding = new LoadingStateBinding((LinearLayout) briraFenLoading);
            id = R.id.brira_fen_splashart;
            ImageView briraFenSplashart = rootView.findViewById(id);
            if (briraFenSplashart == null) break missingId;
            id = R.id.brira_fen_tablayout;
            TabLayout briraFenTablayout = rootView.findViewById(id);
            if (briraFenTablayout == null) break missingId;
            id = R.id.brira_fen_toolbar;
            Toolbar briraFenToolbar = rootView.findViewById(id);
            if (briraFenToolbar == null) break missingId;
            id = R.id.champions_details_viewpager;
            ViewPager championsDetailsViewpager = rootView.findViewById(id);
            if (championsDetailsViewpager == null) break missingId;
            // Reached only when all eight lookups found a view. The root cast requires the layout
            // root to be a ConstraintLayout.
            return new FragmentBriraFenBinding((ConstraintLayout) rootView, briraFenCostView,
                    briraFenCostText, briraFenErrorBinding, briraFenLoadingBinding, briraFenSplashart,
                    briraFenTablayout, briraFenToolbar, championsDetailsViewpager);
        }
        // Reached only through a break; the message carries the resource name of whichever id was
        // being looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
