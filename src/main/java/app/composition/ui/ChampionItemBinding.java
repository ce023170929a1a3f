/*
 * Binds a champion list entry. bind finds four required children under a ConstraintLayout root and
 * builds a kind 1 instance, or throws a NullPointerException naming the first missing id. The
 * constructor accepts any kind value, but both of its branches store the same references. getRoot
 * and getRootLayout return the same root for every kind, so kind only records which layout was
 * bound.
 */
package app.composition.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvirex.tacter.tft.R;

public final class ChampionItemBinding implements ViewBinding {
    // Selects which of the layouts sharing this class is bound.
    public final int kind;
    public final ConstraintLayout rootView;
    public final LinearLayout dorraRio;
    public final ImageView championSelected;
    public final TextView championText;
    public final ImageView championThumbnail;

    /**
     * kind is stored as given and no value is rejected. The branch on kind 1 ends with the same
     * five assignments either way.
     */
    public ChampionItemBinding(ConstraintLayout rootView, LinearLayout dorraRio, ImageView championSelected,
            TextView championText, ImageView championThumbnail, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.rootView = rootView;
            this.dorraRio = dorraRio;
            this.championSelected = championSelected;
            this.championText = championText;
            this.championThumbnail = championThumbnail;
            return;
        }
        this.rootView = rootView;
        this.dorraRio = dorraRio;
        this.championSelected = championSelected;
        this.championText = championText;
        this.championThumbnail = championThumbnail;
    }

    /**
     * Lookups run in the order items, selected, text, thumbnail, and id tracks the one in
     * progress. If only champion_text is missing, the message is "Missing required view with ID: "
     * followed by that id's resource name.
     */
    public static ChampionItemBinding bind(View view) {
        int id = R.id.champion_items;
        LinearLayout items = (LinearLayout) ViewBindings.findChildViewById(view, R.id.champion_items);
        if (items != null) {
            id = R.id.champion_selected;
            ImageView selected = (ImageView) ViewBindings.findChildViewById(view, R.id.champion_selected);
            if (selected != null) {
                id = R.id.champion_text;
                TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.champion_text);
                if (text != null) {
                    id = R.id.champion_thumbnail;
                    ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, R.id.champion_thumbnail);
                    if (thumbnail != null) {
                        // bind always passes kind 1. The root cast to ConstraintLayout throws
                        // ClassCastException for any other root type.
                        return new ChampionItemBinding((ConstraintLayout) view, items, selected, text, thumbnail, 1);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        switch (kind) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /**
     * Both cases return the same field; this accessor gives callers the ConstraintLayout type
     * without a cast.
     */
    public ConstraintLayout getRootLayout() {
        switch (kind) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}
