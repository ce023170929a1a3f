/*
 * Binds a composition row: a constraint root with a title, a tier image and a linear container of
 * images along the bottom. inflate hands the new row to bind. bind resolves the three children
 * through nested null checks and throws for the first one that is absent.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvirex.tacter.tft.R;

/** View binding of res/layout/list_item_composition.xml (written by hand in the generated form). */
public final class ListItemCompositionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Typed LinearLayout, so views can be added to it or removed from it directly.
     */
    public final LinearLayout bottomImagesContainer;
    public final TextView compositionTitle;
    public final ImageView tierImage;

    private ListItemCompositionBinding(ConstraintLayout rootView, LinearLayout bottomImagesContainer,
            TextView compositionTitle, ImageView tierImage) {
        this.rootView = rootView;
        this.bottomImagesContainer = bottomImagesContainer;
        this.compositionTitle = compositionTitle;
        this.tierImage = tierImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ListItemCompositionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_composition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemCompositionBinding bind(View rootView) {
        // The lookups nest, so each runs only after the one before it succeeded. id keeps the id
        // of the failing lookup; for example, it is composition_title when the bottom container
        // exists but the title does not.
        int id = R.id.bottomImagesContainer;
        LinearLayout bottomImagesContainer = ViewBindings.findChildViewById(rootView, id);
        if (bottomImagesContainer != null) {
            id = R.id.composition_title;
            TextView compositionTitle = ViewBindings.findChildViewById(rootView, id);
            if (compositionTitle != null) {
                id = R.id.tier_image;
                ImageView tierImage = ViewBindings.findChildViewById(rootView, id);
                if (tierImage != null) {
                    return new ListItemCompositionBinding((ConstraintLayout) rootView, bottomImagesContainer,
                            compositionTitle, tierImage);
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int id into its
        // package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
