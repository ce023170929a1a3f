/*
 * Wraps the FrameLayout root of layout/activity_auth as a view binding; inflate builds it and
 * getRoot returns that same root.
 */
package app.composition.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.solvirex.tacter.tft.R;

import java.util.Objects;

public final class AuthActivityBinding implements ViewBinding {
    public final FrameLayout rootView;

    public AuthActivityBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached. A null result throws NullPointerException,
     * and a root that is not a FrameLayout throws ClassCastException.
     */
    public static AuthActivityBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_auth, null, false);
        Objects.requireNonNull(root, "rootView");
        return new AuthActivityBinding((FrameLayout) root);
    }
}
