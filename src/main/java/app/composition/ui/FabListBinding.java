/*
 * Holds a list screen's ConstraintLayout root with a floating action button, an action button, the
 * RecyclerView and a Group for the empty state. A caller that already found the views builds it,
 * and getRoot returns the root.
 */
package app.composition.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FloatingActionButton fab;

    public final Button actionButton;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so one call
     * shows or hides the whole empty state.
     */
    public final Group emptyGroup;

    public final RecyclerView listView;

    public FabListBinding(ConstraintLayout rootView, FloatingActionButton fab,
                          LoadingStateBinding loadingState, Button actionButton,
                          Group emptyGroup, ImageView emptyIcon,
                          TextView emptyTitle, TextView emptySubtitle,
                          RecyclerView listView) {
        this.rootView = rootView;
        this.fab = fab;
        this.actionButton = actionButton;
        this.emptyGroup = emptyGroup;
        this.listView = listView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
