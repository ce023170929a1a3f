package app.composition.ui;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a ConstraintLayout root with a ComposeView; getRoot returns the ConstraintLayout, not the
 * ComposeView.
 */
public final class ComposeHostBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ComposeView composeView;

    public ComposeHostBinding(ConstraintLayout rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
