/*
 * Wraps a layout whose root is itself a RecyclerView; getRoot returns that list.
 */
package app.composition.ui;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TraitListBinding implements ViewBinding {
    public final RecyclerView rootView;

    public TraitListBinding(RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
