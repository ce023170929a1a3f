/*
 * Adapts any single View to the ViewBinding interface; getRoot returns exactly the constructor
 * argument.
 */
package app.composition.ui;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SingleViewBinding implements ViewBinding {
    public final View rootView;

    public SingleViewBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
