/*
 * Holds typed references to the players screen's views under a ConstraintLayout root. inflate
 * builds fragment_players, adds it to the parent only when asked, and passes it to bind. bind
 * looks the nine ids up in a fixed order and stops at the first one that is missing, throwing a
 * NullPointerException that names it; it builds the binding only when all are found. The
 * players_conn_error view is an included layout, so it is wrapped in its own TryAgainBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.composition.ui.TryAgainBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/fragment_players.xml (written by hand in the generated form). */
public final class FragmentPlayersBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LottieAnimationView animationView;
    public final LinearLayout emptyContainer;
    public final RecyclerView favoritesList;
    public final ImageView menuIcon;
    /**
     * A nested binding, not a view: the error layout's own views are reached through its fields.
     */
    public final TryAgainBinding playersConnError;
    public final ProgressBar progressBarFavorites;
    public final Spinner regionSelector;
    public final TextView summonerName;
    public final TextView tacterProToolbarCaption;

    /**
     * Public, so a binding can also be built from views already at hand, without any lookup or
     * check.
     */
    public FragmentPlayersBinding(ConstraintLayout rootView, LottieAnimationView animationView, LinearLayout emptyContainer, RecyclerView favoritesList, ImageView menuIcon, TryAgainBinding playersConnError, ProgressBar progressBarFavorites, Spinner regionSelector, TextView summonerName, TextView tacterProToolbarCaption) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.emptyContainer = emptyContainer;
        this.favoritesList = favoritesList;
        this.menuIcon = menuIcon;
        this.playersConnError = playersConnError;
        this.progressBarFavorites = progressBarFavorites;
        this.regionSelector = regionSelector;
        this.summonerName = summonerName;
        this.tacterProToolbarCaption = tacterProToolbarCaption;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPlayersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPlayersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters here; with attachToParent true and a null
        // parent, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_players, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPlayersBinding bind(View rootView) {
        // Declared outside the block so that, after a break, it still holds the id whose lookup
        // failed.
        int id;
        // Each break jumps past the return to the error code below; the block cannot be left any
        // other way because it ends in a return.
        missingId: {
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.empty_container;
            LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }
            id = R.id.favorites_list;
            RecyclerView favoritesList = ViewBindings.findChildViewById(rootView, id);
            if (favoritesList == null) {
                break missingId;
            }
            id = R.id.menu_icon;
            ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }
            id = R.id.players_conn_error;
            View playersConnErrorView = ViewBindings.findChildViewById(rootView, id);
            if (playersConnErrorView == null) {
                break missingId;
            }
            // Runs only after the null check, so the included view handed to TryAgainBinding.bind
            // is never null.
            TryAgainBinding playersConnError = TryAgainBinding.bind(playersConnErrorView);
            id = R.id.progress_bar_favorites;
            ProgressBar progressBarFavorites = ViewBindings.findChildViewById(rootView, id);
            if (progressBarFavorites == null) {
                break missingId;
            }
            id = R.id.region_selector;
            Spinner regionSelector = ViewBindings.findChildViewById(rootView, id);
            if (regionSelector == null) {
                break missingId;
            }
            id = R.id.summoner_name;
            TextView summonerName = ViewBindings.findChildViewById(rootView, id);
            if (summonerName == null) {
                break missingId;
            }
            id = R.id.tacter_pro_toolbar_caption;
            TextView tacterProToolbarCaption = ViewBindings.findChildViewById(rootView, id);
            if (tacterProToolbarCaption == null) {
                break missingId;
            }
            // The root is cast here, so a root that is not a ConstraintLayout throws
            // ClassCastException even after every lookup has passed.
            return new FragmentPlayersBinding((ConstraintLayout) rootView, animationView, emptyContainer, favoritesList, menuIcon, playersConnError, progressBarFavorites, regionSelector, summonerName, tacterProToolbarCaption);
        }
        // getResourceName turns the numeric id into its package:type/entry name; for example, a
        // missing region selector gives a message ending in id/region_selector.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
