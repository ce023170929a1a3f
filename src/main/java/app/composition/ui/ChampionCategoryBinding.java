/*
 * Holds the views of one champion category row for any of five layouts, tagging each instance with
 * the int variant its constructor sets. bind looks up five child views by id under a LinearLayout
 * root and yields variant 2; the other constructors take views the caller already found. Every
 * view field is typed Object, so callers read variant before casting, and getRoot and
 * getConstraintRoot use the same tag to cast root.
 */
package app.composition.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvirex.tacter.tft.R;
import com.solvirex.tacter.tft.commons.customviews.ChampionListItemsAndLevelView;
import com.google.android.material.textfield.TextInputLayout;

public final class ChampionCategoryBinding implements ViewBinding {
    // Which layout this binding was created for
    public final int variant;

    /**
     * Runtime type follows variant: LinearLayout for 2, ConstraintLayout for 0, 1, 3 and 4.
     */
    public final Object root;

    /**
     * Holds a Button in variant 0, an AppCompatSpinner in 1, a RecyclerView in 2, an ImageView in
     * 3 and a ChampionListItemsAndLevelView in 4. The other Object fields vary the same way, so
     * casting without checking variant can throw ClassCastException.
     */
    public final Object championsList;

    /**
     * In variant 1 this holds a NestedLayoutBinding, not a View, so no View cast applies there.
     */
    public final Object categoryIcon;

    public final Object tierRing;

    public final Object tierName;

    public final Object categoryName;

    @Override
    public View getRoot() {
        // Variant 2 is the only LinearLayout root. Variants 0, 1 and 3, and variant 4 through the
        // default branch, all delegate to getConstraintRoot.
        switch (variant) {
            case 0:
                return getConstraintRoot();
            case 1:
                return getConstraintRoot();
            case 2:
                return (LinearLayout) root;
            case 3:
                return getConstraintRoot();
            default:
                return getConstraintRoot();
        }
    }

    /**
     * Looks up the five children in a fixed order and stops at the first one that is absent.
     * Example: if the list and icon resolve but champion_category_name does not, id still holds
     * that name's id when control leaves the block. The exception then names
     * champion_category_name, and the tier name and ring are never searched.
     */
    public static ChampionCategoryBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.champion_category_champions_list;
            RecyclerView championCategoryChampionsList = ViewBindings.findChildViewById(rootView, id);
            if (championCategoryChampionsList != null) {
                id = R.id.champion_category_icon;
                ImageView championCategoryIcon = ViewBindings.findChildViewById(rootView, id);
                if (championCategoryIcon != null) {
                    id = R.id.champion_category_name;
                    TextView championCategoryName = ViewBindings.findChildViewById(rootView, id);
                    if (championCategoryName != null) {
                        id = R.id.champion_tier_name;
                        TextView championTierName = ViewBindings.findChildViewById(rootView, id);
                        if (championTierName != null) {
                            id = R.id.champion_tier_ring;
                            ImageView championTierRing = ViewBindings.findChildViewById(rootView, id);
                            if (championTierRing != null) {
                                // The argument order matches the variant 2 constructor. A root
                                // that is not a LinearLayout throws ClassCastException here.
                                return new ChampionCategoryBinding((LinearLayout) rootView, championCategoryChampionsList,
                                        championCategoryIcon, championCategoryName, championTierName, championTierRing);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Every branch casts root to ConstraintLayout, so this suits variants 0, 1, 3 and 4; on
     * variant 2 the cast throws ClassCastException.
     */
    public ConstraintLayout getConstraintRoot() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (ConstraintLayout) root;
            case 3:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    /**
     * Variant 0: a ConstraintLayout root whose slots hold buttons and an edit text.
     */
    public ChampionCategoryBinding(ConstraintLayout root, Button championsList, ImageView categoryIcon
            , EditText tierRing
            , Button tierName
            , TextView categoryName) {
        this.variant = 0;
        this.root = root;
        this.championsList = championsList;
        this.categoryIcon = categoryIcon;
        this.tierRing = tierRing;
        this.tierName = tierName;
        this.categoryName = categoryName;
    }

    /**
     * Variant 1: categoryIcon receives a nested binding object and categoryName a RecyclerView.
     */
    public ChampionCategoryBinding(ConstraintLayout root, AppCompatSpinner championsList,
                                   EditText tierRing, TextInputLayout tierName, NestedLayoutBinding categoryIcon,
                                   RecyclerView categoryName) {
        this.variant = 1;
        this.root = root;
        this.championsList = championsList;
        this.tierRing = tierRing;
        this.tierName = tierName;
        this.categoryIcon = categoryIcon;
        this.categoryName = categoryName;
    }

    public ChampionCategoryBinding(LinearLayout root, RecyclerView championsList, ImageView categoryIcon
            , TextView categoryName
            , TextView tierName
            , ImageView tierRing) {
        this.variant = 2;
        this.root = root;
        this.championsList = championsList;
        this.categoryIcon = categoryIcon;
        this.categoryName = categoryName;
        this.tierName = tierName;
        this.tierRing = tierRing;
    }

    /**
     * Variant 4 has no case of its own in getRoot and reaches the default branch.
     */
    public ChampionCategoryBinding(ConstraintLayout root, ChampionListItemsAndLevelView championsList
            , TextView categoryName
            , TextView tierName
            , TextView categoryIcon
            , LinearLayout tierRing) {
        this.variant = 4;
        this.root = root;
        this.championsList = championsList;
        this.categoryName = categoryName;
        this.tierName = tierName;
        this.categoryIcon = categoryIcon;
        this.tierRing = tierRing;
    }

    /**
     * Variant 3 lists categoryIcon before championsList in its parameters, unlike the other
     * constructors.
     */
    public ChampionCategoryBinding(ConstraintLayout root, ImageView categoryIcon, ImageView championsList
            , TextView categoryName
            , ImageView tierName
            , ImageView tierRing) {
        this.variant = 3;
        this.root = root;
        this.categoryIcon = categoryIcon;
        this.championsList = championsList;
        this.categoryName = categoryName;
        this.tierName = tierName;
        this.tierRing = tierRing;
    }
}
