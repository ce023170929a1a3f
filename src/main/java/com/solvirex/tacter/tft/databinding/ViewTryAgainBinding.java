/*
 * Binds the try-again view, a LinearLayout root with its retry MaterialButton, from a root that is
 * already inflated.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/view_try_again.xml (written by hand in the generated form). */
public final class ViewTryAgainBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton retryButton;

    private ViewTryAgainBinding(LinearLayout rootView, MaterialButton retryButton) {
        this.rootView = rootView;
        this.retryButton = retryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewTryAgainBinding bind(View rootView) {
        // The root must be a LinearLayout or the cast throws. The button is not checked and stays
        // null when its id is absent.
        return new ViewTryAgainBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.try_again_connectivity_button));
    }
}
