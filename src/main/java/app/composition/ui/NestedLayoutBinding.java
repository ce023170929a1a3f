package app.composition.ui;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a layout included into another one (written by hand in the generated form): the
 * included layout's root only.
 */
public final class NestedLayoutBinding implements ViewBinding {
    private final View rootView;

    private NestedLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static NestedLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new NestedLayoutBinding(rootView);
    }
}
