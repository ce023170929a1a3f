/*
 * Holds the views of two layouts behind one set of field names. Variant 0 is a CoordinatorLayout
 * form with buttons, text inputs and a toolbar; variant 1 is a ConstraintLayout form with champion
 * and tier views. Fields typed TextView hold TextViews in both, while every Object field changes
 * type between variants, so read the tag before casting; getRoot chooses its root cast from it.
 */
package app.composition.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.solvirex.tacter.tft.commons.customviews.ChampionListItemsAndLevelView;
import com.solvirex.tacter.tft.commons.customviews.TierLabelView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ToolbarContentBinding implements ViewBinding {
    // Which of the two layouts this binding was created for
    public final int variant;

    public final Object root;

    /**
     * Variant 0 stores a MaterialButton here; variant 1 stores a Group that controls the
     * visibility of the views it references.
     */
    public final Object positiveButton;

    public final Object negativeButton;

    /**
     * Variant 1 keeps a ConstraintLayout Barrier here, a layout helper that positions other views
     * and is not a button.
     */
    public final Object neutralButton;

    /**
     * Holds an EditText in variant 0 and a ChampionListItemsAndLevelView in variant 1.
     */
    public final Object inputOne;

    public final TextView titleText;

    /**
     * Holds a Toolbar only in variant 0; variant 1 puts an ImageView here.
     */
    public final Object toolbar;

    public final Object inputTwo;

    public final TextView subtitleText;

    public final TextView labelText;

    public final Object dividerView;

    public final TextView footerText;

    public final TextView valueText;

    public final TextView extraText;

    public final TextView captionText;

    /**
     * Holds a TextInputLayout in variant 0; variant 1 stores a TierLabelView here and a
     * LinearLayout in inputLayoutTwo.
     */
    public final Object inputLayoutOne;

    public final Object inputLayoutTwo;

    /**
     * Holds a TextView in variant 0 and an ImageView in variant 1.
     */
    public final Object actionText;

    public ToolbarContentBinding(CoordinatorLayout root,
                                 MaterialButton positiveButton,
                                 MaterialButton negativeButton,
                                 MaterialButton neutralButton,
                                 EditText inputOne,
                                 TextView titleText, Toolbar toolbar,
                                 EditText inputTwo, TextView subtitleText,
                                 TextView labelText,
                                 View dividerView,
                                 TextView footerText,
                                 TextView valueText,
                                 TextView extraText,
                                 TextView captionText,
                                 TextInputLayout inputLayoutOne,
                                 TextInputLayout inputLayoutTwo,
                                 TextView actionText) {
        this.variant = 0;
        this.root = root;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.inputOne = inputOne;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.inputTwo = inputTwo;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.dividerView = dividerView;
        this.footerText = footerText;
        this.valueText = valueText;
        this.extraText = extraText;
        this.captionText = captionText;
        this.inputLayoutOne = inputLayoutOne;
        this.inputLayoutTwo = inputLayoutTwo;
        this.actionText = actionText;
    }

    /**
     * The parameter order differs from the variant 0 constructor, so arguments cannot be matched
     * by position between the two. The first parameter type, ConstraintLayout against
     * CoordinatorLayout, decides which overload Java picks.
     */
    public ToolbarContentBinding(ConstraintLayout root,
                                 Group positiveButton,
                                 TextView titleText,
                                 ImageView negativeButton,
                                 TextView subtitleText,
                                 Barrier neutralButton,
                                 ChampionListItemsAndLevelView inputOne,
                                 TextView labelText,
                                 TextView footerText,
                                 ImageView inputTwo,
                                 TextView valueText,
                                 TextView extraText,
                                 ImageView actionText,
                                 ImageView toolbar,
                                 TextView captionText,
                                 ImageView dividerView,
                                 TierLabelView inputLayoutOne,
                                 LinearLayout inputLayoutTwo) {
        this.variant = 1;
        this.root = root;
        this.positiveButton = positiveButton;
        this.titleText = titleText;
        this.negativeButton = negativeButton;
        this.subtitleText = subtitleText;
        this.neutralButton = neutralButton;
        this.inputOne = inputOne;
        this.labelText = labelText;
        this.footerText = footerText;
        this.inputTwo = inputTwo;
        this.valueText = valueText;
        this.extraText = extraText;
        this.actionText = actionText;
        this.toolbar = toolbar;
        this.captionText = captionText;
        this.dividerView = dividerView;
        this.inputLayoutOne = inputLayoutOne;
        this.inputLayoutTwo = inputLayoutTwo;
    }

    @Override
    public View getRoot() {
        // The constructors set only 0 and 1. Variant 0 casts to CoordinatorLayout, and the default
        // branch covers 1 with ConstraintLayout.
        switch (variant) {
            case 0:
                return (CoordinatorLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }
}
