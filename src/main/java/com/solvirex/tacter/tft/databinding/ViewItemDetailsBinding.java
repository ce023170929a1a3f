/*
 * Holds the root ConstraintLayout and ten child views of the item details sheet. It has no inflate
 * or bind. The caller looks up each view and passes it to the public constructor, and the binding
 * only keeps the references it is given.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/view_item_details.xml (written by hand in the generated form; a merge
 * layout, so ItemDetailsBottomSheet looks its views up and hands them to the constructor).
 */
public final class ViewItemDetailsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView itemDetailsClose;
    public final TextView itemEffectDesc;
    public final ImageView itemEffectImage;
    public final RecyclerView itemEffects;
    public final ImageView itemFromFirst;
    public final ImageView itemFromSecond;
    public final TextView itemName;
    public final LinearLayout itemPassiveStackable;
    public final ImageView itemPassiveStackableImage;
    public final TextView itemPassiveStackableText;

    /**
     * Nothing is checked here, so a null passed for any view stays in its field. Which views must
     * exist is left to the caller.
     */
    public ViewItemDetailsBinding(ConstraintLayout rootView, TextView itemDetailsClose,
            TextView itemEffectDesc, ImageView itemEffectImage, RecyclerView itemEffects,
            ImageView itemFromFirst, ImageView itemFromSecond, TextView itemName,
            LinearLayout itemPassiveStackable, ImageView itemPassiveStackableImage,
            TextView itemPassiveStackableText) {
        this.rootView = rootView;
        this.itemDetailsClose = itemDetailsClose;
        this.itemEffectDesc = itemEffectDesc;
        this.itemEffectImage = itemEffectImage;
        this.itemEffects = itemEffects;
        this.itemFromFirst = itemFromFirst;
        this.itemFromSecond = itemFromSecond;
        this.itemName = itemName;
        this.itemPassiveStackable = itemPassiveStackable;
        this.itemPassiveStackableImage = itemPassiveStackableImage;
        this.itemPassiveStackableText = itemPassiveStackableText;
    }

    /**
     * Declared as View although the field is a ConstraintLayout, so callers get the
     * ConstraintLayout only by casting.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
