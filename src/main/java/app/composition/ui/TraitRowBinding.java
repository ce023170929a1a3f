/*
 * Holds a trait row: a LinearLayout root with an icon and a label. kind records which layout
 * sharing this class was bound. It is taken from the constructor without checks and never changes
 * what is stored or returned.
 */
package app.composition.ui;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TraitRowBinding implements ViewBinding {
    // Selects which of the layouts sharing this class is bound.
    public final int kind;
    public final LinearLayout rootView;
    public final ImageView icon;
    public final TextView label;

    public TraitRowBinding(LinearLayout rootView, ImageView icon, TextView label, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.rootView = rootView;
            this.icon = icon;
            this.label = label;
            return;
        }
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    /**
     * The outer and inner switches branch on the same local kind, but every path assigns rootView.
     * The result is therefore the stored root for any kind, including values other than 0 and 1.
     */
    @Override
    public View getRoot() {
        // Reads kind once into a local that both switch levels use.
        int kind = this.kind;
        switch (kind) {
            case 0:
                {
                    LinearLayout root;
                    switch (kind) {
                        case 0:
                            root = this.rootView;
                            break;
                        default:
                            root = this.rootView;
                            break;
                    }
                    return root;
                }
            default:
                {
                    LinearLayout root;
                    switch (kind) {
                        case 0:
                            root = this.rootView;
                            break;
                        default:
                            root = this.rootView;
                            break;
                    }
                    return root;
                }
        }
    }
}
