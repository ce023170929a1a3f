/*
 * Binds the champion details include by finding eight children of a given root; there is no
 * inflate method, so the caller must supply a root already inflated. Field names do not all follow
 * the ids: briraFenThumbnail and briraFenItemsContainer come from champion_details_thumbnail and
 * champion_details_items_container, and closeText from champion_details_close.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvirex.tacter.tft.R;

/** View binding of res/layout/include_champion_details.xml (written by hand in the generated form). */
public final class IncludeChampionDetailsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView briraFenThumbnail;
    public final Group briraFenItemsContainer;
    public final TextView championName;
    public final TextView closeText;
    public final TextView costText;
    public final RecyclerView itemsList;
    public final TextView seeDetails;
    public final RecyclerView traitsList;

    /**
     * Private; instances come only from bind.
     */
    private IncludeChampionDetailsBinding(ConstraintLayout rootView, ImageView briraFenThumbnail,
            Group briraFenItemsContainer, TextView championName, TextView closeText,
            TextView costText, RecyclerView itemsList, TextView seeDetails,
            RecyclerView traitsList) {
        this.rootView = rootView;
        this.briraFenThumbnail = briraFenThumbnail;
        this.briraFenItemsContainer = briraFenItemsContainer;
        this.championName = championName;
        this.closeText = closeText;
        this.costText = costText;
        this.itemsList = itemsList;
        this.seeDetails = seeDetails;
        this.traitsList = traitsList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No lookup is checked, so an id missing from the layout leaves its field null rather than
     * throwing. Arguments are passed by position, and since itemsList and traitsList are both
     * RecyclerViews and four are TextViews, swapping same-typed ids would compile yet bind the
     * wrong views. A root that is not a ConstraintLayout throws ClassCastException.
     */
    public static IncludeChampionDetailsBinding bind(View rootView) {
        return new IncludeChampionDetailsBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.champion_details_thumbnail),
                rootView.findViewById(R.id.champion_details_items_container),
                rootView.findViewById(R.id.champion_name),
                rootView.findViewById(R.id.champion_details_close),
                rootView.findViewById(R.id.champion_details_cost_text),
                rootView.findViewById(R.id.champion_details_items_list),
                rootView.findViewById(R.id.champion_details_see_details),
                rootView.findViewById(R.id.champion_details_traits_list));
    }
}
