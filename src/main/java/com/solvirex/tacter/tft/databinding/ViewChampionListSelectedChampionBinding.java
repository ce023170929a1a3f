/*
 * Binds a panel for a selected champion: name, cost, close and see-details texts, and a traits
 * list. It also holds a brira_fen group made of a thumbnail, a loading bar and an items list.
 * inflate builds the panel and passes it to bind, which resolves all eight views in a fixed order
 * and throws naming the first ID it cannot find. Lookups use View.findViewById, which also matches
 * the root itself. ViewBindings.findChildViewById, by contrast, searches only the root's children.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvirex.tacter.tft.R;

/** View binding of res/layout/view_champion_list_selected_champion.xml (written by hand in the generated form). */
public final class ViewChampionListSelectedChampionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The brira_fen fields form one group in the layout: a list, a progress bar and an image.
     */
    public final RecyclerView briraFenItemsList;
    public final ProgressBar briraFenLoading;
    public final ImageView briraFenThumbnail;
    public final TextView championName;
    public final TextView closeText;
    public final TextView costText;
    public final TextView seeDetails;
    public final RecyclerView traitsList;

    /**
     * Private; the only path to an instance is bind.
     */
    private ViewChampionListSelectedChampionBinding(ConstraintLayout rootView, RecyclerView briraFenItemsList,
            ProgressBar briraFenLoading, ImageView briraFenThumbnail, TextView championName,
            TextView closeText, TextView costText, TextView seeDetails, RecyclerView traitsList) {
        this.rootView = rootView;
        this.briraFenItemsList = briraFenItemsList;
        this.briraFenLoading = briraFenLoading;
        this.briraFenThumbnail = briraFenThumbnail;
        this.championName = championName;
        this.closeText = closeText;
        this.costText = costText;
        this.seeDetails = seeDetails;
        this.traitsList = traitsList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewChampionListSelectedChampionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation; a true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.view_champion_list_selected_champion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewChampionListSelectedChampionBinding bind(View rootView) {
        int id;
        // Each if breaks out on null with id still set to the failed lookup. E.g. a layout without
        // see_details passes six checks and reports see_details.
        missingId: {
            id = R.id.brira_fen_items_list;
            RecyclerView briraFenItemsList = rootView.findViewById(id);
            if (briraFenItemsList == null) break missingId;
            id = R.id.brira_fen_loading;
            ProgressBar briraFenLoading = rootView.findViewById(id);
            if (briraFenLoading == null) break missingId;
            id = R.id.brira_fen_thumbnail;
            ImageView briraFenThumbnail = rootView.findViewById(id);
            if (briraFenThumbnail == null) break missingId;
            id = R.id.champion_name;
            TextView championName = rootView.findViewById(id);
            if (championName == null) break missingId;
            id = R.id.close_text;
            TextView closeText = rootView.findViewById(id);
            if (closeText == null) break missingId;
            id = R.id.cost_text;
            TextView costText = rootView.findViewById(id);
            if (costText == null) break missingId;
            id = R.id.see_details;
            TextView seeDetails = rootView.findViewById(id);
            if (seeDetails == null) break missingId;
            // traits_list is also an ID in the match info row, where it is a LinearLayout. Here it
            // must be a RecyclerView, and each binding searches only its own tree.
            id = R.id.traits_list;
            RecyclerView traitsList = rootView.findViewById(id);
            if (traitsList == null) break missingId;
            return new ViewChampionListSelectedChampionBinding((ConstraintLayout) rootView, briraFenItemsList,
                    briraFenLoading, briraFenThumbnail, championName, closeText, costText, seeDetails, traitsList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
