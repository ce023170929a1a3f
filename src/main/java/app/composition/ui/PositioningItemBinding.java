/*
 * Binds a root view and two child views for any of nine layouts, numbered by the int variant each
 * constructor sets. inflate builds the positioning list item as variant 1; the other constructors
 * take views found elsewhere. Since root, firstView and secondView are typed Object, callers check
 * variant before casting, and getRoot picks its cast from the same tag.
 */
package app.composition.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvirex.tacter.tft.R;
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.HexagonLinearLayoutView;
import com.google.android.material.textfield.TextInputLayout;

import eightbitlab.com.blurview.BlurView;

public final class PositioningItemBinding implements ViewBinding {
    // Which layout this binding was created for
    public final int variant;

    public final Object root;

    /**
     * Runtime type depends on variant: EditText in 0, a plain View in 1, TextView in 2 and 7,
     * HexagonLinearLayoutView in 3, RecyclerView in 4, ComposeView in 5, BlurView in 6 and
     * LinearLayout in 8.
     */
    public final Object firstView;

    public final Object secondView;

    /**
     * Variant 7 takes root as a plain View, so getRoot returns it without a narrower cast.
     */
    public PositioningItemBinding(View root, TextView firstView, TextView secondView) {
        this.variant = 7;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    /**
     * Uses parent for inflation but attaches only when attachToParent is true; a null parent with
     * attachToParent true throws NullPointerException at addView. Attachment happens before the
     * child lookups, so a missing id throws after the view is attached.
     */
    public static PositioningItemBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_positioning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId:
        {
            // Example of the failure path: if champion_border is found but champion_icon is not,
            // id ends as champion_icon and the message names it.
            id = R.id.champion_border;
            View championBorder = ViewBindings.findChildViewById(root, id);
            if (championBorder != null) {
                id = R.id.champion_icon;
                ImageView championIcon = ViewBindings.findChildViewById(root, id);
                if (championIcon != null) {
                    // Java picks the overload from the static types. A View and an ImageView match
                    // the (ConstraintLayout, View, ImageView) constructor, giving variant 1 and
                    // not variant 7, which requires TextViews.
                    return new PositioningItemBinding((ConstraintLayout) root, championBorder, championIcon);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        // Variants 0 and 1 go through getConstraintRoot, and 2 and the default branch (variant 8)
        // through getLinearRoot. Variant 3 casts to LinearLayoutCompat, and 4 to 7 return root as
        // a plain View.
        switch (variant) {
            case 0:
                return getConstraintRoot();
            case 1:
                return getConstraintRoot();
            case 2:
                return getLinearRoot();
            case 3:
                return (LinearLayoutCompat) root;
            case 4:
                return (View) root;
            case 5:
                return (View) root;
            case 6:
                return (View) root;
            case 7:
                return (View) root;
            default:
                return getLinearRoot();
        }
    }

    /**
     * Both branches cast root to LinearLayout, which matches variants 2 and 8, whose constructors
     * take a LinearLayout root.
     */
    public LinearLayout getLinearRoot() {
        switch (variant) {
            case 2:
                return (LinearLayout) root;
            default:
                return (LinearLayout) root;
        }
    }

    /**
     * Both branches cast to ConstraintLayout, which matches variants 0 and 1.
     */
    public ConstraintLayout getConstraintRoot() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    public PositioningItemBinding(View root, RecyclerView firstView, RecyclerView secondView) {
        this.variant = 4;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public PositioningItemBinding(View root, ComposeView firstView, TextView secondView) {
        this.variant = 5;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public PositioningItemBinding(View root, BlurView firstView, TextView secondView) {
        this.variant = 6;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    /**
     * Variant 8 has no case in getRoot and reaches the default branch.
     */
    public PositioningItemBinding(LinearLayout root, LinearLayout firstView, LinearLayout secondView) {
        this.variant = 8;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public PositioningItemBinding(LinearLayout root, TextView firstView, TextView secondView) {
        this.variant = 2;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public PositioningItemBinding(ConstraintLayout root, View firstView, ImageView secondView) {
        this.variant = 1;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public PositioningItemBinding(LinearLayoutCompat root, HexagonLinearLayoutView firstView,
                                  TextView secondView) {
        this.variant = 3;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public PositioningItemBinding(ConstraintLayout root, EditText firstView, TextInputLayout secondView) {
        this.variant = 0;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
    }
}
