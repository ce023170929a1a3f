/*
 * Groups the views of a coordinator-layout screen: a content frame, a content LinearLayout, a
 * toolbar and the nested MainContentBinding. Nothing is looked up here; the caller finds each view
 * and passes it in, and getRoot returns the CoordinatorLayout.
 */
package app.composition.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final FrameLayout contentFrame;

    public final LinearLayout contentLayout;

    /**
     * Binding object for an embedded layout, reached through this field rather than as a View.
     */
    public final MainContentBinding contentBinding;

    public final Toolbar toolbar;

    public CoordinatorBinding(CoordinatorLayout rootView, FrameLayout contentFrame,
                              LinearLayout contentLayout,
                              MainContentBinding contentBinding, Toolbar toolbar) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.contentLayout = contentLayout;
        this.contentBinding = contentBinding;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
