/*
 * Holds a content screen's views for two layouts, tagged by variant. Variant 0 has a
 * ConstraintLayout root with progress bars, a ComposeView, a Toolbar and an AppBarLayout; variant
 * 2 has a plain View root with image and text views in the same slots. Only contentLayout keeps
 * one static type, LinearLayout, in both; the rest are Object and must be cast according to
 * variant.
 */
package app.composition.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class ProgressContentBinding implements ViewBinding {
    // Which layout this binding was created for
    public final int variant;

    public final Object root;

    public final Object titleText;

    public final Object subtitleText;

    /**
     * In variant 0, iconView and leftIcon are ContentLoadingProgressBars; in variant 2 both are
     * ImageViews.
     */
    public final Object iconView;

    public final Object listView;

    public final Object leftIcon;

    /**
     * Only variant 0 stores a ComposeView here; variant 2 stores an ImageView.
     */
    public final Object composeView;

    public final Object captionText;

    public final LinearLayout contentLayout;

    /**
     * Variant 0 stores a Toolbar here and variant 2 an ImageView.
     */
    public final Object rightIcon;

    /**
     * Variant 0 stores an AppBarLayout here and variant 2 a TextView.
     */
    public final Object appBar;

    public ProgressContentBinding(View root, TextView titleText, TextView subtitleText,
                                  ImageView iconView, RecyclerView listView, ImageView leftIcon,
                                  ImageView composeView, TextView captionText,
                                  LinearLayout contentLayout, ImageView rightIcon, TextView appBar) {
        this.variant = 2;
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.listView = listView;
        this.leftIcon = leftIcon;
        this.composeView = composeView;
        this.captionText = captionText;
        this.contentLayout = contentLayout;
        this.rightIcon = rightIcon;
        this.appBar = appBar;
    }

    @Override
    public View getRoot() {
        // Variants 0 and 1 go through getConstraintRoot. Any other value, including 2, returns
        // root as a plain View, which fits every root type.
        switch (variant) {
            case 0:
                return getConstraintRoot();
            case 1:
                return getConstraintRoot();
            default:
                return (View) root;
        }
    }

    /**
     * Both branches cast to ConstraintLayout, so this suits variant 0. On variant 2 it throws
     * ClassCastException unless the root passed in is a ConstraintLayout.
     */
    public ConstraintLayout getConstraintRoot() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    public ProgressContentBinding(ConstraintLayout root
            , TextView titleText
            , LinearLayout contentLayout
            , ContentLoadingProgressBar iconView
            , ContentLoadingProgressBar leftIcon
            , TextView subtitleText
            , ComposeView composeView
            , TextView captionText
            , RecyclerView listView
            , Toolbar rightIcon
            , AppBarLayout appBar) {
        this.variant = 0;
        this.root = root;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.leftIcon = leftIcon;
        this.subtitleText = subtitleText;
        this.composeView = composeView;
        this.captionText = captionText;
        this.listView = listView;
        this.rightIcon = rightIcon;
        this.appBar = appBar;
    }
}
