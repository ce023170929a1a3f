/*
 * Holds typed references to the favourite-summoner search screen's views under a ConstraintLayout
 * root. inflate builds fragment_summoner_favorite_search, adds it to the parent only when asked,
 * and passes it to bind. bind checks seven ids in order and throws a NullPointerException naming
 * the first missing one. The summoner_not_found_container view is an included layout, wrapped in
 * its own SummonerNotFoundContainerBinding once its view is found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/fragment_summoner_favorite_search.xml (written by hand in the generated form). */
public final class FragmentSummonerFavoriteSearchBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView favoritesClose;
    public final ContentLoadingProgressBar progressBarSearchSummoner;
    public final TextView recentSearchesTitle;
    public final EditText summonerName;
    public final TextInputLayout summonerNameLayout;
    /**
     * A nested binding over the included layout; its inner views are reached through its fields.
     */
    public final SummonerNotFoundContainerBinding summonerNotFoundContainer;
    public final RecyclerView summonersList;

    /**
     * Public, so a binding can be made from views at hand, with no lookup or null check.
     */
    public FragmentSummonerFavoriteSearchBinding(ConstraintLayout rootView, ImageView favoritesClose, ContentLoadingProgressBar progressBarSearchSummoner, TextView recentSearchesTitle, EditText summonerName, TextInputLayout summonerNameLayout, SummonerNotFoundContainerBinding summonerNotFoundContainer, RecyclerView summonersList) {
        this.rootView = rootView;
        this.favoritesClose = favoritesClose;
        this.progressBarSearchSummoner = progressBarSearchSummoner;
        this.recentSearchesTitle = recentSearchesTitle;
        this.summonerName = summonerName;
        this.summonerNameLayout = summonerNameLayout;
        this.summonerNotFoundContainer = summonerNotFoundContainer;
        this.summonersList = summonersList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSummonerFavoriteSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSummonerFavoriteSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching happens by hand below, and
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_summoner_favorite_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSummonerFavoriteSearchBinding bind(View rootView) {
        // Kept outside the labelled block so the failure path can read the id of the lookup that
        // broke out.
        int id;
        missingId: {
            id = R.id.favorites_close;
            ImageView favoritesClose = ViewBindings.findChildViewById(rootView, id);
            if (favoritesClose == null) {
                break missingId;
            }
            id = R.id.progress_bar_search_summoner;
            ContentLoadingProgressBar progressBarSearchSummoner = ViewBindings.findChildViewById(rootView, id);
            if (progressBarSearchSummoner == null) {
                break missingId;
            }
            id = R.id.recent_searches_title;
            TextView recentSearchesTitle = ViewBindings.findChildViewById(rootView, id);
            // If both recent_searches_title and summoners_list are absent, the break here leaves
            // id at recent_searches_title, so only that one is named in the error.
            if (recentSearchesTitle == null) {
                break missingId;
            }
            id = R.id.summoner_name;
            // The lookup is generic, so the assignment casts to EditText, and a view of another
            // type under this id throws ClassCastException.
            EditText summonerName = ViewBindings.findChildViewById(rootView, id);
            if (summonerName == null) {
                break missingId;
            }
            id = R.id.summoner_name_layout;
            TextInputLayout summonerNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (summonerNameLayout == null) {
                break missingId;
            }
            id = R.id.summoner_not_found_container;
            View summonerNotFoundContainerView = ViewBindings.findChildViewById(rootView, id);
            if (summonerNotFoundContainerView == null) {
                break missingId;
            }
            // Reached only after the null check, so SummonerNotFoundContainerBinding.bind never
            // receives null.
            SummonerNotFoundContainerBinding summonerNotFoundContainer = SummonerNotFoundContainerBinding.bind(summonerNotFoundContainerView);
            id = R.id.summoners_list;
            RecyclerView summonersList = ViewBindings.findChildViewById(rootView, id);
            if (summonersList == null) {
                break missingId;
            }
            return new FragmentSummonerFavoriteSearchBinding((ConstraintLayout) rootView, favoritesClose, progressBarSearchSummoner, recentSearchesTitle, summonerName, summonerNameLayout, summonerNotFoundContainer, summonersList);
        }
        // getResourceName gives the package:type/entry form of the id; for example, a missing list
        // gives a message ending in id/summoners_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
