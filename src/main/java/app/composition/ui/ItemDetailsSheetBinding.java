/*
 * Holds a NestedScrollView root with an ItemDetailsBottomSheet and a RecyclerView; getRoot returns
 * the scroll view. The class has no bind method, so the creator supplies every reference without
 * any lookup.
 */
package app.composition.ui;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirex.tacter.tft.commons.customviews.ItemDetailsBottomSheet;

public final class ItemDetailsSheetBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final ItemDetailsBottomSheet itemDetails;
    public final RecyclerView list;

    public ItemDetailsSheetBinding(NestedScrollView rootView, ItemDetailsBottomSheet itemDetails, RecyclerView list,
            TextView traitHeaderTitle) {
        this.rootView = rootView;
        this.itemDetails = itemDetails;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
