/*
 * Holds a ConstraintLayout root, a FrameLayout slot for a details fragment and an empty-details
 * TextView. kind records which of the layouts sharing this class was bound.
 */
package app.composition.ui;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameContainerBinding implements ViewBinding {
    // Selects which of the layouts sharing this class is bound.
    public final int kind;
    public final ConstraintLayout rootView;
    public final FrameLayout detailsFragment;
    public final TextView emptyDetails;

    /**
     * Both branches store the same three references. kind is kept as given and no value is
     * rejected.
     */
    public FrameContainerBinding(ConstraintLayout rootView, FrameLayout detailsFragment, TextView emptyDetails,
            int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.rootView = rootView;
            this.detailsFragment = detailsFragment;
            this.emptyDetails = emptyDetails;
            return;
        }
        this.rootView = rootView;
        this.detailsFragment = detailsFragment;
        this.emptyDetails = emptyDetails;
    }

    /**
     * Every kind yields the same stored ConstraintLayout through getRootLayout.
     */
    @Override
    public View getRoot() {
        switch (kind) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    public ConstraintLayout getRootLayout() {
        switch (kind) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}
