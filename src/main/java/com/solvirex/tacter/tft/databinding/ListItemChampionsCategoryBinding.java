/*
 * Binds one category row: a constraint root with a category name, a category icon, a tier name, a
 * tier ring image and a RecyclerView of champions. inflate creates the row and passes it to bind.
 * bind finds the five children in a fixed order and returns a binding only when all of them are
 * present. The RecyclerView is returned as found; bind sets no adapter or layout manager on it.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvirex.tacter.tft.R;

/** View binding of res/layout/list_item_champions_category.xml (written by hand in the generated form). */
public final class ListItemChampionsCategoryBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView categoryName;
    public final ImageView championCategoryIcon;
    public final TextView championTierName;
    public final ImageView championTierRing;
    public final RecyclerView championsList;

    private ListItemChampionsCategoryBinding(ConstraintLayout rootView, TextView categoryName,
            ImageView championCategoryIcon, TextView championTierName, ImageView championTierRing,
            RecyclerView championsList) {
        this.rootView = rootView;
        this.categoryName = categoryName;
        this.championCategoryIcon = championCategoryIcon;
        this.championTierName = championTierName;
        this.championTierRing = championTierRing;
        this.championsList = championsList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing the parent with false keeps parent-based layout params without attaching. The
     * addView below then attaches the root only on request.
     */
    public static ListItemChampionsCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_champions_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemChampionsCategoryBinding bind(View rootView) {
        int id;
        // Each null lookup breaks out of the labeled block to the single throw. Because id is set
        // before each lookup, it names the first child that is missing. For example, it is
        // champion_tier_ring when the first three were found.
        missingId: {
            id = R.id.category_name;
            // findViewById searches rootView and its whole subtree, so a matching id nested
            // anywhere below counts.
            TextView categoryName = rootView.findViewById(id);
            if (categoryName == null) break missingId;
            id = R.id.champion_category_icon;
            ImageView championCategoryIcon = rootView.findViewById(id);
            if (championCategoryIcon == null) break missingId;
            id = R.id.champion_tier_name;
            TextView championTierName = rootView.findViewById(id);
            if (championTierName == null) break missingId;
            id = R.id.champion_tier_ring;
            ImageView championTierRing = rootView.findViewById(id);
            if (championTierRing == null) break missingId;
            id = R.id.champions_list;
            RecyclerView championsList = rootView.findViewById(id);
            if (championsList == null) break missingId;
            return new ListItemChampionsCategoryBinding((ConstraintLayout) rootView, categoryName,
                    championCategoryIcon, championTierName, championTierRing, championsList);
        }
        // Reached only after a break. The message is the fixed prefix followed by the resource
        // name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
