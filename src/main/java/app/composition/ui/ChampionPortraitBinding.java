/*
 * Shares one binding class among four single-child layouts and tells them apart by kind. Kind 0 is
 * a ConstraintLayout with a RecyclerView, 1 a FrameLayout with a ChampionPortraitView, 2 an
 * ImageView with an ImageView, and 3 a LinearLayout with a LinearLayout. Only kind 1 has a bind
 * method: it requires the portrait child and otherwise throws a NullPointerException naming
 * champion_portrait. Both fields are Object, so callers cast them according to kind, as getRoot
 * does for the root.
 */
package app.composition.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirex.tacter.tft.R;
import com.solvirex.tacter.tft.commons.customviews.ChampionPortraitView;

public final class ChampionPortraitBinding implements ViewBinding {
    // Selects which of the layouts sharing this class is bound; decides the root's type.
    public final int kind;
    public final Object rootView;
    public final Object content;

    public ChampionPortraitBinding(ImageView rootView, ImageView content) {
        kind = 2;
        this.rootView = rootView;
        this.content = content;
    }

    public static ChampionPortraitBinding bind(View v) {
        ChampionPortraitView championPortraitView = (ChampionPortraitView) ViewBindings.findChildViewById(v, R.id.champion_portrait);
        if (championPortraitView == null) {
            String resourceName = v.getResources().getResourceName(R.id.champion_portrait);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The FrameLayout cast selects the kind 1 constructor. A root of another type throws
        // ClassCastException.
        return new ChampionPortraitBinding((FrameLayout) v, championPortraitView);
    }

    @Override
    public View getRoot() {
        // Kind 3 and any unknown value fall through to the LinearLayout cast.
        switch (kind) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (FrameLayout) rootView;
            case 2:
                return (ImageView) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    public ChampionPortraitBinding(LinearLayout rootView, LinearLayout content) {
        kind = 3;
        this.rootView = rootView;
        this.content = content;
    }

    public ChampionPortraitBinding(FrameLayout root, ChampionPortraitView portrait) {
        kind = 1;
        this.rootView = root;
        this.content = portrait;
    }

    public ChampionPortraitBinding(ConstraintLayout rootView, RecyclerView list) {
        kind = 0;
        this.rootView = rootView;
        this.content = list;
    }
}
