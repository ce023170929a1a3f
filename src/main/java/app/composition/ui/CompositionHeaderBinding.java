/*
 * Holds the header's views as public final fields, each set once by the constructor from the
 * argument in the same position; getRoot returns the root as a plain View.
 */
package app.composition.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solvirex.tacter.tft.commons.customviews.RollingStrategyView;
import com.solvirex.tacter.tft.commons.customviews.TierLabelView;

/**
 * Binding for the guide header of the composition details (view_composition_detail_header). The
 * header view inflates the layout into itself and passes the views it found, so the root is the
 * header view.
 */
public final class CompositionHeaderBinding implements ViewBinding {
    /**
     * Public for direct reads; the binding never replaces any of these views after construction.
     */
    public final ConstraintLayout rootView;
    public final TextView compositionAuthor;
    public final TextView likes;
    public final ImageView likesIcon;
    public final TextView compositionPatch;
    public final RollingStrategyView compositionRollingStrategy;
    public final TierLabelView compositionTier;
    public final TextView title;
    /**
     * Typed as a plain View, so only View methods reach it without a cast.
     */
    public final View compositionVideo;
    public final ImageView videoIcon;
    public final TextView videoLink;
    public final Barrier firstRowBarrier;

    /**
     * No argument is checked for null, and several share the type TextView, so passing two of them
     * in swapped order compiles and binds the wrong views.
     */
    public CompositionHeaderBinding(ConstraintLayout rootView, TextView compositionAuthor,
            TextView likes, ImageView likesIcon, TextView compositionPatch,
            RollingStrategyView compositionRollingStrategy, TierLabelView compositionTier,
            TextView title, View compositionVideo, ImageView videoIcon, TextView videoLink,
            Barrier firstRowBarrier) {
        this.rootView = rootView;
        this.compositionAuthor = compositionAuthor;
        this.likes = likes;
        this.likesIcon = likesIcon;
        this.compositionPatch = compositionPatch;
        this.compositionRollingStrategy = compositionRollingStrategy;
        this.compositionTier = compositionTier;
        this.title = title;
        this.compositionVideo = compositionVideo;
        this.videoIcon = videoIcon;
        this.videoLink = videoLink;
        this.firstRowBarrier = firstRowBarrier;
    }

    /**
     * Gives the ConstraintLayout passed in, typed as View as the ViewBinding interface requires.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
