/*
 * Holds a root and one control for three layouts that share this class. Each constructor fixes
 * kind from its argument types, and getRoot uses kind to decide whether to go through the
 * ConstraintLayout accessor.
 */
package app.composition.ui;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ButtonRowBinding implements ViewBinding {
    // Selects which of the layouts sharing this class is bound; decides the root's type.
    public final int kind;
    public final Object rootView;
    /**
     * Holds a RecyclerView for kind 0, a TextView for kind 1 and a Button for kind 2; cast it
     * according to kind.
     */
    public final Object control;

    public ButtonRowBinding(View rootView, Button control) {
        kind = 2;
        this.rootView = rootView;
        this.control = control;
    }

    @Override
    public View getRoot() {
        switch (kind) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            default:
                return (View) rootView;
        }
    }

    /**
     * Casts to ConstraintLayout for every kind. On kind 2 the cast succeeds only if the stored
     * View is a ConstraintLayout, and otherwise throws ClassCastException.
     */
    public ConstraintLayout getRootLayout() {
        switch (kind) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    public ButtonRowBinding(ConstraintLayout rootView, TextView control) {
        kind = 1;
        this.rootView = rootView;
        this.control = control;
    }

    public ButtonRowBinding(ConstraintLayout rootView, RecyclerView control) {
        kind = 0;
        this.rootView = rootView;
        this.control = control;
    }
}
