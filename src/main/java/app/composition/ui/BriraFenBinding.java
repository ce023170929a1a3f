/*
 * Binds the champion details layout and also offers a constructor for a coordinator-rooted layout,
 * with one set of public fields serving both. bind looks up each required child by id in a fixed
 * order and builds a kind 1 instance, and the kind 0 constructor is never reached from bind. Many
 * fields are typed loosely, as Object or as shared TextView and ImageView slots, so kind tells a
 * reader which concrete type sits in each field. getRoot uses kind to cast the root back.
 */
package app.composition.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirex.tacter.tft.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class BriraFenBinding implements ViewBinding {
    // Two layouts share this class: 0 is the coordinator-rooted layout, 1 the champion details layout.
    public final int kind;
    /**
     * Stored as Object because kind 0 holds a CoordinatorLayout and kind 1 a ConstraintLayout;
     * getRoot casts it back by kind.
     */
    public final Object rootView;
    /**
     * Kind 1 stores the Barrier here, while kind 0 stores the MaterialButton, so a cast to Barrier
     * fails on a kind 0 instance.
     */
    public final Object briraFenBarrier;
    public final TextView briraFenClose;
    public final ImageView briraFenCostIcon;
    public final TextView briraFenCostText;
    public final TextView briraFenItemListHeader;
    /**
     * Kind 1 stores the Group of item views here. Kind 0 stores a LoadingStateBinding, which is
     * not a View, so reach its views through that binding's getRoot.
     */
    public final Object briraFenItemsContainer;
    /**
     * Kind 1 stores the items RecyclerView here; kind 0 stores the TextInputLayout.
     */
    public final Object briraFenItemsList;
    public final Object briraFenLoading;
    public final TextView briraFenSeeDetails;
    public final ImageView briraFenThumbnail;
    public final Object briraFenTraitsList;
    public final TextView championName;

    /**
     * Constructor for kind 0, with a CoordinatorLayout root. Arguments are stored by position, so
     * a field holds whatever type was passed in its place. For example, the EditText lands in
     * briraFenLoading and the Toolbar in briraFenTraitsList. Cast Object fields to
     * the type stored here.
     */
    public BriraFenBinding(CoordinatorLayout rootView, MaterialButton actionButton, ImageView firstImage,
            ImageView secondImage, LoadingStateBinding loadingState, TextView firstText, TextView secondText,
            TextView thirdText, TextView fourthText, TextInputLayout inputLayout, TextView fifthText,
            EditText editText, Toolbar toolbar) {
        // getRoot relies on this value to choose the CoordinatorLayout cast.
        kind = 0;
        this.rootView = rootView;
        this.briraFenBarrier = actionButton;
        this.briraFenCostIcon = firstImage;
        this.briraFenThumbnail = secondImage;
        this.briraFenItemsContainer = loadingState;
        this.briraFenClose = firstText;
        this.briraFenCostText = secondText;
        this.briraFenItemListHeader = thirdText;
        this.briraFenSeeDetails = fourthText;
        this.briraFenItemsList = inputLayout;
        this.championName = fifthText;
        this.briraFenLoading = editText;
        this.briraFenTraitsList = toolbar;
    }

    /**
     * Checks the twelve required children one after another and returns only when all of them
     * exist. Before each lookup, id is set to the id being sought, so a null result falls through
     * the nesting to the throw with that id. For example, if the barrier and close text exist but
     * the cost icon does not, id ends as champion_details_cost_icon and the exception names it.
     */
    public static BriraFenBinding bind(View view) {
        int id = R.id.champion_details_barrier;
        // findChildViewById searches inside the children of view. Each cast assumes the layout
        // declares that exact widget type and throws ClassCastException otherwise.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.champion_details_barrier);
        if (barrier != null) {
            id = R.id.champion_details_close;
            TextView closeText = (TextView) ViewBindings.findChildViewById(view, R.id.champion_details_close);
            if (closeText != null) {
                id = R.id.champion_details_cost_icon;
                ImageView costIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.champion_details_cost_icon);
                if (costIcon != null) {
                    id = R.id.champion_details_cost_text;
                    TextView costText = (TextView) ViewBindings.findChildViewById(view, R.id.champion_details_cost_text);
                    if (costText != null) {
                        id = R.id.champion_details_item_list_header;
                        TextView itemListHeader = (TextView) ViewBindings.findChildViewById(view, R.id.champion_details_item_list_header);
                        if (itemListHeader != null) {
                            id = R.id.champion_details_items_container;
                            Group itemsContainer = (Group) ViewBindings.findChildViewById(view, R.id.champion_details_items_container);
                            if (itemsContainer != null) {
                                id = R.id.champion_details_items_list;
                                RecyclerView itemsList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.champion_details_items_list);
                                if (itemsList != null) {
                                    id = R.id.champion_details_loading;
                                    ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.champion_details_loading);
                                    if (loading != null) {
                                        id = R.id.champion_details_see_details;
                                        TextView seeDetails = (TextView) ViewBindings.findChildViewById(view, R.id.champion_details_see_details);
                                        if (seeDetails != null) {
                                            id = R.id.champion_details_thumbnail;
                                            ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view,
                                                    R.id.champion_details_thumbnail);
                                            if (thumbnail != null) {
                                                id = R.id.champion_details_traits_list;
                                                RecyclerView traitsList = (RecyclerView) ViewBindings.findChildViewById(view,
                                                        R.id.champion_details_traits_list);
                                                if (traitsList != null) {
                                                    id = R.id.champion_name;
                                                    TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.champion_name);
                                                    if (name != null) {
                                                        // The root is cast to ConstraintLayout, which
                                                        // selects the kind 1 constructor. A root of another
                                                        // type throws ClassCastException here even after
                                                        // every child was found.
                                                        return new BriraFenBinding((ConstraintLayout) view,
                                                                barrier, closeText, costIcon, costText, itemListHeader,
                                                                itemsContainer, itemsList, loading, seeDetails,
                                                                thumbnail, traitsList, name);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only after some lookup returned null. getResourceName turns the numeric id into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        // Kind 0 takes the CoordinatorLayout cast. Any other value takes the ConstraintLayout
        // cast, which matches the second constructor and bind.
        switch (kind) {
            case 0:
                return (CoordinatorLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * Used by bind. Each field receives the argument whose name and type match it, unlike the
     * positional mapping of kind 0.
     */
    public BriraFenBinding(ConstraintLayout rootView, Barrier briraFenBarrier,
            TextView briraFenClose, ImageView briraFenCostIcon, TextView briraFenCostText,
            TextView briraFenItemListHeader, Group briraFenItemsContainer,
            RecyclerView briraFenItemsList, ProgressBar briraFenLoading,
            TextView briraFenSeeDetails, ImageView briraFenThumbnail,
            RecyclerView briraFenTraitsList, TextView championName) {
        kind = 1;
        this.rootView = rootView;
        this.briraFenBarrier = briraFenBarrier;
        this.briraFenClose = briraFenClose;
        this.briraFenCostIcon = briraFenCostIcon;
        this.briraFenCostText = briraFenCostText;
        this.briraFenItemListHeader = briraFenItemListHeader;
        this.briraFenItemsContainer = briraFenItemsContainer;
        this.briraFenItemsList = briraFenItemsList;
        this.briraFenLoading = briraFenLoading;
        this.briraFenSeeDetails = briraFenSeeDetails;
        this.briraFenThumbnail = briraFenThumbnail;
        this.briraFenTraitsList = briraFenTraitsList;
        this.championName = championName;
    }
}
