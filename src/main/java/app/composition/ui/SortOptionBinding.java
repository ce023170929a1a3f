/*
 * Holds a sort option row: a ConstraintLayout root with an icon and a text label. kind records
 * which of the layouts sharing this class it came from.
 */
package app.composition.ui;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SortOptionBinding implements ViewBinding {
    // Selects which of the layouts sharing this class is bound.
    public final int kind;
    public final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView text;

    /**
     * kind is stored as given. Both branches assign identical references, so the value never
     * changes what is stored.
     */
    public SortOptionBinding(ConstraintLayout rootView, ImageView icon, TextView text, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.rootView = rootView;
            this.icon = icon;
            this.text = text;
            return;
        }
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    /**
     * Every kind resolves to the same root through getRootLayout.
     */
    @Override
    public View getRoot() {
        switch (kind) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    public ConstraintLayout getRootLayout() {
        switch (kind) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}
