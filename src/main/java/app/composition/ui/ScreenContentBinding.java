/*
 * Groups a list screen's views under a ConstraintLayout: three RecyclerViews, Groups for empty,
 * error and loading states, a title, a switch, a search field, an ItemDetailsBottomSheet and
 * nested retry and loading bindings. Everything arrives through the constructor; the class finds
 * no views itself, and getRoot returns the root.
 */
package app.composition.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvirex.tacter.tft.commons.customviews.ItemDetailsBottomSheet;

public final class ScreenContentBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Each Group sets the visibility of every view it references, so switching between states
     * means toggling these Groups rather than individual views.
     */
    public final Group emptyGroup;

    public final Group errorGroup;

    public final RecyclerView itemsList;

    public final TextView titleText;

    /**
     * Nested bindings are held as objects, not views; their roots come from their own getRoot.
     */
    public final TryAgainBinding stateBinding;

    public final LoadingStateBinding headerBinding;

    public final RecyclerView secondList;

    public final ItemDetailsBottomSheet detailsSheet;

    public final SwitchCompat switchToggle;

    public final RecyclerView thirdList;

    public final EditText searchInput;

    public final Group loadingGroup;

    public ScreenContentBinding(ConstraintLayout rootView, Group emptyGroup,
                                Group errorGroup, ImageView emptyIcon, TextView emptyText,
                                ImageView errorIcon,
                                RecyclerView itemsList, TextView titleText,
                                TryAgainBinding stateBinding,
                                LoadingStateBinding headerBinding,
                                RecyclerView secondList,
                                ItemDetailsBottomSheet detailsSheet,
                                SwitchCompat switchToggle,
                                ImageView listIcon,
                                RecyclerView thirdList,
                                TextView hintText,
                                EditText searchInput, Group loadingGroup) {
        this.rootView = rootView;
        this.emptyGroup = emptyGroup;
        this.errorGroup = errorGroup;
        this.itemsList = itemsList;
        this.titleText = titleText;
        this.stateBinding = stateBinding;
        this.headerBinding = headerBinding;
        this.secondList = secondList;
        this.detailsSheet = detailsSheet;
        this.switchToggle = switchToggle;
        this.thirdList = thirdList;
        this.searchInput = searchInput;
        this.loadingGroup = loadingGroup;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
