/*
 * Holds the share screen's views as final fields under a ConstraintLayout root: an app bar with
 * toolbar, a ComposeView, caption and text labels, a socials list, two ContentLoadingProgressBars
 * and an error container with its text. The caller finds each view and passes it in.
 */
package com.solvirex.tacter.tft.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding of layout/fragment_share_image (written by hand in the form of the generated
 * bindings); ShareImageFragment builds it in onCreateView.
 */
public final class FragmentShareImageBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView imageError;
    public final LinearLayout imageErrorContainer;
    /**
     * Both progress bars share a type, so only constructor argument order keeps progressBarContent
     * and progressBarImage from being swapped.
     */
    public final ContentLoadingProgressBar progressBarContent;
    public final ContentLoadingProgressBar progressBarImage;
    public final TextView shareCaption;
    /**
     * Although named shareImage, this is a ComposeView, not an ImageView, so what it shows comes
     * from Compose content set on it.
     */
    public final ComposeView shareImage;
    public final TextView shareText;
    public final RecyclerView socialsList;
    public final Toolbar toolbar;
    public final AppBarLayout toolbarContainer;

    /**
     * Public and unchecked; a null argument is stored as is, so any missing lookup surfaces later
     * as a null field.
     */
    public FragmentShareImageBinding(ConstraintLayout rootView,
            TextView imageError,
            LinearLayout imageErrorContainer,
            ContentLoadingProgressBar progressBarContent,
            ContentLoadingProgressBar progressBarImage,
            TextView shareCaption,
            ComposeView shareImage,
            TextView shareText,
            RecyclerView socialsList,
            Toolbar toolbar,
            AppBarLayout toolbarContainer) {
        this.rootView = rootView;
        this.imageError = imageError;
        this.imageErrorContainer = imageErrorContainer;
        this.progressBarContent = progressBarContent;
        this.progressBarImage = progressBarImage;
        this.shareCaption = shareCaption;
        this.shareImage = shareImage;
        this.shareText = shareText;
        this.socialsList = socialsList;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
    }

    /**
     * Narrowed return type, so callers get the ConstraintLayout without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
