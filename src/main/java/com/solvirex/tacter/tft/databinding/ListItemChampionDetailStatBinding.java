/*
 * Wraps one stat row: a linear root holding an icon, a title and a value. It is built only through
 * bind, on a view inflated elsewhere. bind looks each child up in a fixed order and either returns
 * a complete binding or throws, so a returned binding never holds a null view.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvirex.tacter.tft.R;

/**
 * View binding of res/layout/list_item_champion_detail_stat.xml (written by hand in the generated
 * form). The fields carry the names the stat and ability-variable holders read: content1 is the
 * icon (stat_icon), content2 the title (stat_title), content3 the value (stat_value).
 */
public final class ListItemChampionDetailStatBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView content1;
    public final TextView content2;
    public final TextView content3;

    private ListItemChampionDetailStatBinding(LinearLayout rootView, ImageView content1,
            TextView content2, TextView content3) {
        this.rootView = rootView;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListItemChampionDetailStatBinding bind(View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the shared throw below. id
        // always holds the last id tried, so the message names the first missing view. For
        // example, with icon and title present but no stat_value, id is R.id.stat_value when the
        // break happens.
        missingId: {
            id = R.id.stat_icon;
            ImageView statIcon = ViewBindings.findChildViewById(rootView, id);
            if (statIcon == null) {
                break missingId;
            }
            id = R.id.stat_title;
            TextView statTitle = ViewBindings.findChildViewById(rootView, id);
            if (statTitle == null) {
                break missingId;
            }
            id = R.id.stat_value;
            TextView statValue = ViewBindings.findChildViewById(rootView, id);
            if (statValue == null) {
                break missingId;
            }
            return new ListItemChampionDetailStatBinding((LinearLayout) rootView, statIcon, statTitle, statValue);
        }
        // getResourceName turns the int id into its full package:id/entry name, which is appended
        // to the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
