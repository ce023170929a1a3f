/*
 * Binds a retry layout's root and one child, with variant recording which constructor ran. Variant
 * 1 is a ConstraintLayout root with a RecyclerView, 2 a FrameLayout with a TextView, and 3 a
 * LinearLayout with a MaterialButton. bind resolves try_again_connectivity_button and builds
 * variant 3; both fields are Object, so callers cast according to variant.
 */
package app.composition.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvirex.tacter.tft.R;
import com.google.android.material.button.MaterialButton;

public final class TryAgainBinding implements ViewBinding {
    // Which layout this binding was created for
    public final int variant;

    public final Object rootLayout;

    public final Object tryAgainButton;

    public TryAgainBinding(FrameLayout rootLayout, TextView tryAgainButton) {
        this.variant = 2;
        this.rootLayout = rootLayout;
        this.tryAgainButton = tryAgainButton;
    }

    /**
     * Requires a LinearLayout root, or the cast throws ClassCastException. A missing button ends
     * in a NullPointerException naming try_again_connectivity_button.
     */
    public static TryAgainBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.try_again_connectivity_button;
            MaterialButton tryAgainConnectivityButton = ViewBindings.findChildViewById(rootView, id);
            if (tryAgainConnectivityButton != null) {
                return new TryAgainBinding((LinearLayout) rootView, tryAgainConnectivityButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        // Variant 1 uses getConstraintRoot, 2 casts to FrameLayout, and the default branch covers
        // 3 with LinearLayout; no constructor sets 0.
        switch (variant) {
            case 0:
                return getConstraintRoot();
            case 1:
                return getConstraintRoot();
            case 2:
                return (FrameLayout) rootLayout;
            default:
                return (LinearLayout) rootLayout;
        }
    }

    /**
     * Both branches cast to ConstraintLayout, which matches variant 1.
     */
    public ConstraintLayout getConstraintRoot() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootLayout;
            default:
                return (ConstraintLayout) rootLayout;
        }
    }

    public TryAgainBinding(LinearLayout rootLayout, MaterialButton tryAgainButton) {
        this.variant = 3;
        this.rootLayout = rootLayout;
        this.tryAgainButton = tryAgainButton;
    }

    public TryAgainBinding(ConstraintLayout rootLayout, RecyclerView tryAgainButton) {
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.tryAgainButton = tryAgainButton;
    }
}
