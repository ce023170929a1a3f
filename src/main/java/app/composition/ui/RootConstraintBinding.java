/*
 * Wraps a ConstraintLayout as a view binding with no child references; getRoot returns it exactly
 * as passed in.
 */
package app.composition.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootConstraintBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public RootConstraintBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
