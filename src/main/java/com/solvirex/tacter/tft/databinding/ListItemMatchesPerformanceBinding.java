/*
 * Binds a block of text values for recent games, average position, top-four and wins, plus a
 * RecyclerView named as a chart. bind resolves five children in a fixed order and builds the
 * binding only when all are present; otherwise it throws naming the first ID not found. Both
 * inflate overloads end in bind. A layout change that drops or renames one of these IDs therefore
 * surfaces at inflation time.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/list_item_matches_performance.xml (written by hand in the generated form). */
public final class ListItemMatchesPerformanceBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView avgPositionValue;
    public final TextView lastGamesCount;
    /**
     * Declared as RecyclerView, so the view with this ID must be one or a subclass. Whoever uses
     * the binding must set its adapter and layout manager before it shows rows.
     */
    public final RecyclerView summonerPerformanceChart;
    public final TextView topFourthValue;
    public final TextView winsValue;

    public ListItemMatchesPerformanceBinding(ConstraintLayout rootView, TextView avgPositionValue, TextView lastGamesCount, RecyclerView summonerPerformanceChart, TextView topFourthValue, TextView winsValue) {
        this.rootView = rootView;
        this.avgPositionValue = avgPositionValue;
        this.lastGamesCount = lastGamesCount;
        this.summonerPerformanceChart = summonerPerformanceChart;
        this.topFourthValue = topFourthValue;
        this.winsValue = winsValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ListItemMatchesPerformanceBinding inflate(LayoutInflater inflater) {
        // No parent means no layout params from one, and the returned root is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static ListItemMatchesPerformanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_matches_performance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemMatchesPerformanceBinding bind(View rootView) {
        int id;
        // The ID avg_position_value also appears in the date row layout. Each binding searches
        // only under its own root, so the two do not clash.
        missingId: {
            id = R.id.avg_position_value;
            TextView avgPositionValue = ViewBindings.findChildViewById(rootView, id);
            if (avgPositionValue == null) {
                break missingId;
            }
            id = R.id.last_games_count;
            TextView lastGamesCount = ViewBindings.findChildViewById(rootView, id);
            if (lastGamesCount == null) {
                break missingId;
            }
            id = R.id.summoner_performance_chart;
            RecyclerView summonerPerformanceChart = ViewBindings.findChildViewById(rootView, id);
            if (summonerPerformanceChart == null) {
                break missingId;
            }
            id = R.id.top_fourth_value;
            TextView topFourthValue = ViewBindings.findChildViewById(rootView, id);
            if (topFourthValue == null) {
                break missingId;
            }
            id = R.id.wins_value;
            TextView winsValue = ViewBindings.findChildViewById(rootView, id);
            if (winsValue == null) {
                break missingId;
            }
            return new ListItemMatchesPerformanceBinding((ConstraintLayout) rootView, avgPositionValue, lastGamesCount, summonerPerformanceChart, topFourthValue, winsValue);
        }
        // id here is the last ID tried, e.g. wins_value if only that one is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
