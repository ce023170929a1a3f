/*
 * Keeps a ConstraintLayout screen's views: an inner content ConstraintLayout, a RecyclerView, a
 * Lottie animation view, a ContentLoadingProgressBar, a spinner, a TextInputEditText for search, a
 * title and a nested TryAgainBinding. The caller resolves every view and passes it in; getRoot
 * returns the outer root.
 */
package app.composition.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SettingsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    public final RecyclerView recyclerView;

    public final LottieAnimationView animationView;

    public final TryAgainBinding stateBinding;

    /**
     * ContentLoadingProgressBar applies a built-in delay and a minimum display time when driven
     * through show() and hide().
     */
    public final ContentLoadingProgressBar progressBar;

    public final AppCompatSpinner spinner;

    /**
     * TextInputEditText is designed to sit inside a TextInputLayout, which supplies the hint and
     * error display.
     */
    public final TextInputEditText searchEditText;

    public final TextView titleText;

    public SettingsBinding(ConstraintLayout rootView, Toolbar toolbar,
                           ConstraintLayout contentLayout,
                           RecyclerView recyclerView, TextView emptyText,
                           ImageView emptyIcon, TextView emptySubtitle,
                           LottieAnimationView animationView, AppBarLayout appBar,
                           TryAgainBinding stateBinding,
                           ContentLoadingProgressBar progressBar,
                           AppCompatSpinner spinner,
                           TextInputEditText searchEditText,
                           TextInputLayout searchLayout,
                           TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.animationView = animationView;
        this.stateBinding = stateBinding;
        this.progressBar = progressBar;
        this.spinner = spinner;
        this.searchEditText = searchEditText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
