package app.composition.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView is itself the root that a() returns.
 */
public final class TraitListBinding implements b4.a_2 {
    public final RecyclerView rootView;

    public TraitListBinding(RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    public View a() {
        return rootView;
    }
}
