/*
 * Pairs a root view with one LinearLayout container; getRoot returns the root as given, without
 * any lookup or check.
 */
package app.composition.ui;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;

public final class ContainerBinding implements ViewBinding {
    public final View rootView;
    public final LinearLayout container;

    public ContainerBinding(View rootView, LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
