/*
 * Holds typed references to one favourite-summoner row under a ConstraintLayout root. inflate
 * builds list_item_summoner_favorite, adds it to the parent only when asked, and hands it to bind.
 * bind looks the five ids up in order and throws a NullPointerException naming the first one
 * missing. It has no nested bindings, so every field is a plain view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/list_item_summoner_favorite.xml (written by hand in the generated form). */
public final class ListItemSummonerFavoriteBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView iconSummoner;
    public final ImageView summonerFavoriteStar;
    public final TextView summonerName;
    public final ImageView summonerRankIcon;
    public final TextView summonerTftInfo;

    /**
     * Public, so a row binding can be built straight from views without the lookups or their
     * checks.
     */
    public ListItemSummonerFavoriteBinding(ConstraintLayout rootView, ImageView iconSummoner, ImageView summonerFavoriteStar, TextView summonerName, ImageView summonerRankIcon, TextView summonerTftInfo) {
        this.rootView = rootView;
        this.iconSummoner = iconSummoner;
        this.summonerFavoriteStar = summonerFavoriteStar;
        this.summonerName = summonerName;
        this.summonerRankIcon = summonerRankIcon;
        this.summonerTftInfo = summonerTftInfo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ListItemSummonerFavoriteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemSummonerFavoriteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With a parent and attachToParent false, the row gets the parent's layout parameters but
        // is left for the caller to add; true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.list_item_summoner_favorite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemSummonerFavoriteBinding bind(View rootView) {
        int id;
        // Holds the id being tried, so after a break it names the lookup that failed.
        missingId: {
            id = R.id.icon_summoner;
            ImageView iconSummoner = ViewBindings.findChildViewById(rootView, id);
            if (iconSummoner == null) {
                break missingId;
            }
            id = R.id.summoner_favorite_star;
            ImageView summonerFavoriteStar = ViewBindings.findChildViewById(rootView, id);
            if (summonerFavoriteStar == null) {
                break missingId;
            }
            id = R.id.summoner_name;
            TextView summonerName = ViewBindings.findChildViewById(rootView, id);
            if (summonerName == null) {
                break missingId;
            }
            id = R.id.summoner_rank_icon;
            ImageView summonerRankIcon = ViewBindings.findChildViewById(rootView, id);
            if (summonerRankIcon == null) {
                break missingId;
            }
            id = R.id.summoner_tft_info;
            TextView summonerTftInfo = ViewBindings.findChildViewById(rootView, id);
            if (summonerTftInfo == null) {
                break missingId;
            }
            // Reached only when all five views were found; the root cast here throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ListItemSummonerFavoriteBinding((ConstraintLayout) rootView, iconSummoner, summonerFavoriteStar, summonerName, summonerRankIcon, summonerTftInfo);
        }
        // For example, a row layout lacking the star gives a message ending in
        // id/summoner_favorite_star.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
