/*
 * Binds the summoner details screen's layout: a CoordinatorLayout root holding the toolbar, the
 * header, the swipe-refreshed match list, progress bars and an included empty-matches layout.
 * inflate builds the tree and hands the root to bind. bind looks up each required view in turn,
 * delegates the included layout to MatchesEmptyBinding.bind, and passes everything to the
 * constructor. The first view that cannot be found stops binding with a NullPointerException that
 * names its id. No instance is ever built with a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/fragment_summoner_details.xml (written by hand in the generated form). */
public final class SummonerDetailsBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns the concrete CoordinatorLayout type.
     */
    private final CoordinatorLayout rootView;
    public final LinearLayout homeToolbar;
    public final RecyclerView matchList;
    public final SwipeRefreshLayout matchListSwipe;
    /**
     * A nested binding, not a view. Its matchesEmptyText and container come from the included
     * layout found under the id matches_empty.
     */
    public final MatchesEmptyBinding matchesEmpty;
    public final LottieAnimationView menuIcon;
    public final ProgressBar progressBarMatchList;
    public final ProgressBar progressBarSummonerHeader;
    public final ImageView summonerChangeIndicator;
    public final CollapsingToolbarLayout summonerDetailsCollapsingToolbar;
    public final ConstraintLayout summonerDetailsHeaderContainer;
    public final MaterialToolbar summonerDetailsToolbar;
    public final ImageView summonerIcon;
    public final TextView summonerLastUpdated;
    public final ComposeView summonerLeagues;
    public final TextView summonerName;
    public final LinearLayout summonerPollingContainer;
    public final TextView summonerRegion;
    public final TextView tacterProToolbarCaption;

    /**
     * The arguments must follow the field order exactly. Several fields share a type: two
     * ImageViews, two ProgressBars, two LinearLayouts and four TextViews. Swapping two of those
     * arguments still compiles, but it binds the wrong view to a field.
     */
    public SummonerDetailsBinding(CoordinatorLayout rootView, LinearLayout homeToolbar, RecyclerView matchList, SwipeRefreshLayout matchListSwipe, MatchesEmptyBinding matchesEmpty, LottieAnimationView menuIcon, ProgressBar progressBarMatchList, ProgressBar progressBarSummonerHeader, ImageView summonerChangeIndicator, CollapsingToolbarLayout summonerDetailsCollapsingToolbar, ConstraintLayout summonerDetailsHeaderContainer, MaterialToolbar summonerDetailsToolbar, ImageView summonerIcon, TextView summonerLastUpdated, ComposeView summonerLeagues, TextView summonerName, LinearLayout summonerPollingContainer, TextView summonerRegion, TextView tacterProToolbarCaption) {
        this.rootView = rootView;
        this.homeToolbar = homeToolbar;
        this.matchList = matchList;
        this.matchListSwipe = matchListSwipe;
        this.matchesEmpty = matchesEmpty;
        this.menuIcon = menuIcon;
        this.progressBarMatchList = progressBarMatchList;
        this.progressBarSummonerHeader = progressBarSummonerHeader;
        this.summonerChangeIndicator = summonerChangeIndicator;
        this.summonerDetailsCollapsingToolbar = summonerDetailsCollapsingToolbar;
        this.summonerDetailsHeaderContainer = summonerDetailsHeaderContainer;
        this.summonerDetailsToolbar = summonerDetailsToolbar;
        this.summonerIcon = summonerIcon;
        this.summonerLastUpdated = summonerLastUpdated;
        this.summonerLeagues = summonerLeagues;
        this.summonerName = summonerName;
        this.summonerPollingContainer = summonerPollingContainer;
        this.summonerRegion = summonerRegion;
        this.tacterProToolbarCaption = tacterProToolbarCaption;
    }

    @Override
    public CoordinatorLayout getRoot() {
        // The return type narrows ViewBinding's View to CoordinatorLayout, so callers can use
        // coordinator features without a cast.
        return rootView;
    }

    public static SummonerDetailsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static SummonerDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is deliberately not passed to the inflater. The root is added by hand so
        // that bind always receives the layout's own root. With attachToParent set to true, parent
        // must not be null.
        View root = inflater.inflate(R.layout.fragment_summoner_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks run in declaration order, and the first absent view ends the search. For example,
     * if both menu_icon and summoner_name were missing, only menu_icon would be reported.
     */
    public static SummonerDetailsBinding bind(View rootView) {
        // Every lookup assigns its id here before its null check. After a break, id therefore
        // identifies exactly the view that was not found.
        int id;
        missingId: {
            id = R.id.home_toolbar;
            LinearLayout homeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (homeToolbar == null) {
                break missingId;
            }
            id = R.id.match_list;
            RecyclerView matchList = ViewBindings.findChildViewById(rootView, id);
            if (matchList == null) {
                break missingId;
            }
            id = R.id.match_list_swipe;
            SwipeRefreshLayout matchListSwipe = ViewBindings.findChildViewById(rootView, id);
            if (matchListSwipe == null) {
                break missingId;
            }
            id = R.id.matches_empty;
            // Looked up as a plain View because it is the root of an included layout. Its own
            // children are resolved by the nested binding on the next line.
            View matchesEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (matchesEmptyView == null) {
                break missingId;
            }
            // This call can throw on its own if matches_empty_text is absent inside the include.
            // That message names the inner id, not matches_empty.
            MatchesEmptyBinding matchesEmpty = MatchesEmptyBinding.bind(matchesEmptyView);
            id = R.id.menu_icon;
            LottieAnimationView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }
            id = R.id.progress_bar_match_list;
            ProgressBar progressBarMatchList = ViewBindings.findChildViewById(rootView, id);
            if (progressBarMatchList == null) {
                break missingId;
            }
            id = R.id.progress_bar_summoner_header;
            ProgressBar progressBarSummonerHeader = ViewBindings.findChildViewById(rootView, id);
            if (progressBarSummonerHeader == null) {
                break missingId;
            }
            id = R.id.summoner_change_indicator;
            ImageView summonerChangeIndicator = ViewBindings.findChildViewById(rootView, id);
            if (summonerChangeIndicator == null) {
                break missingId;
            }
            id = R.id.summoner_details_collapsing_toolbar;
            CollapsingToolbarLayout summonerDetailsCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (summonerDetailsCollapsingToolbar == null) {
                break missingId;
            }
            id = R.id.summoner_details_header_container;
            ConstraintLayout summonerDetailsHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (summonerDetailsHeaderContainer == null) {
                break missingId;
            }
            id = R.id.summoner_details_toolbar;
            MaterialToolbar summonerDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (summonerDetailsToolbar == null) {
                break missingId;
            }
            id = R.id.summoner_icon;
            ImageView summonerIcon = ViewBindings.findChildViewById(rootView, id);
            if (summonerIcon == null) {
                break missingId;
            }
            id = R.id.summoner_last_updated;
            TextView summonerLastUpdated = ViewBindings.findChildViewById(rootView, id);
            if (summonerLastUpdated == null) {
                break missingId;
            }
            id = R.id.summoner_leagues;
            ComposeView summonerLeagues = ViewBindings.findChildViewById(rootView, id);
            if (summonerLeagues == null) {
                break missingId;
            }
            id = R.id.summoner_name;
            TextView summonerName = ViewBindings.findChildViewById(rootView, id);
            if (summonerName == null) {
                break missingId;
            }
            id = R.id.summoner_polling_container;
            LinearLayout summonerPollingContainer = ViewBindings.findChildViewById(rootView, id);
            if (summonerPollingContainer == null) {
                break missingId;
            }
            id = R.id.summoner_region;
            TextView summonerRegion = ViewBindings.findChildViewById(rootView, id);
            if (summonerRegion == null) {
                break missingId;
            }
            id = R.id.tacter_pro_toolbar_caption;
            TextView tacterProToolbarCaption = ViewBindings.findChildViewById(rootView, id);
            if (tacterProToolbarCaption == null) {
                break missingId;
            }
            // Reached only when all 18 lookups succeeded. The cast of rootView to
            // CoordinatorLayout throws ClassCastException if the inflated root is any other type.
            return new SummonerDetailsBinding((CoordinatorLayout) rootView, homeToolbar, matchList, matchListSwipe, matchesEmpty, menuIcon, progressBarMatchList, progressBarSummonerHeader, summonerChangeIndicator, summonerDetailsCollapsingToolbar, summonerDetailsHeaderContainer, summonerDetailsToolbar, summonerIcon, summonerLastUpdated, summonerLeagues, summonerName, summonerPollingContainer, summonerRegion, tacterProToolbarCaption);
        }
        // Worked case: if summoner_name is absent, the block is left with id set to
        // R.id.summoner_name. getResourceName gives a name of the form package:id/summoner_name,
        // and that name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
