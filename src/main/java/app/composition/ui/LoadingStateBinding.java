/*
 * Wraps only the root of a loading layout. Kind 2 marks a LinearLayout root, while kinds 0 and 1
 * come from the ConstraintLayout constructor with the kind passed in.
 */
package app.composition.ui;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoadingStateBinding implements ViewBinding {
    // Selects which of the layouts sharing this class is bound; 2 is the LinearLayout-rooted one.
    public final int kind;
    public final Object rootView;

    public LoadingStateBinding(LinearLayout rootView) {
        kind = 2;
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        switch (kind) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            default:
                return (LinearLayout) rootView;
        }
    }

    /**
     * Casts to ConstraintLayout for every kind, so call it only on kinds 0 and 1. On a kind 2
     * instance the LinearLayout root makes the cast throw ClassCastException.
     */
    public ConstraintLayout getRootLayout() {
        switch (kind) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * Both branches store the same root, and kind is kept as passed. Passing 2 here would make
     * getRoot cast a ConstraintLayout to LinearLayout.
     */
    public LoadingStateBinding(ConstraintLayout rootView, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.rootView = rootView;
            return;
        }
        this.rootView = rootView;
    }
}
