/*
 * Inflates layout/compose_host and exposes its ConstraintLayout root plus the ComposeView child
 * with id compose_view. inflate is the only factory and stops with an exception when that child is
 * absent.
 */
package app.composition.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvirex.tacter.tft.R;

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

    /** Inflates layout/compose_host. */
    public static ComposeHostBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.compose_host, null, false);
        // The lookup returns null instead of throwing, so the check below turns absence into a
        // NullPointerException that names the resource.
        ComposeView composeView = ViewBindings.findChildViewById(root, R.id.compose_view);
        if (composeView == null) {
            String missingId = root.getResources().getResourceName(R.id.compose_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is inflated with no parent, so the caller must attach it. A root that is not a
        // ConstraintLayout fails this cast.
        return new ComposeHostBinding((ConstraintLayout) root, composeView);
    }
}
