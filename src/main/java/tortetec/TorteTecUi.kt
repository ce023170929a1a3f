/*
 * Draws a summoner search panel in Jetpack Compose: a close icon, a region-and-name input field,
 * and below it a body chosen by the current ViewState. TorteTecScreen collects the view model's
 * state and passes it down together with view-model method references. Text input, region changes,
 * closing, favoriting and removing recent searches all go back to the view model, while summoner
 * clicks go to the caller. A found summoner is drawn as one row and an empty query as the
 * recent-searches list. Every row is built by SummonerItemWithActions, whose two flags decide
 * which icons appear and which source is reported when the star is tapped.
 */
package tortetec

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.lol.model.LOLSummoner
import app.lol.model.primaryEntry
import app.lol.model.rankIconRes
import app.lol.model.rankLabel
import com.google.accompanist.coil.rememberCoilPainter
import com.solvirex.tacter.tft.lol.sections.players.search.LOLTorteTecViewModel
import com.solvirex.tacter.tft.lol.sections.players.search.LOLTorteTecViewModel.ViewState
import com.solvirex.tacter.tft.platform.analytics.events.lol.LolSearchScreen as LOLSummonerFavedFrom
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import app.champion.view.ColoredDivider
import app.champion.view.SummonerRegionField
import app.theme2.AppColors
import typography.createBoldFontStyle
import typography.createRegularFontStyle

/**
 * Shows a small rank icon, then the rank label of the summoner's primary league entry, or
 * "Unranked" when there is none.
 */
@Composable
fun SummonerNameWithRank(summoner: LOLSummoner, modifier: Modifier = Modifier) {
    val primaryEntry = summoner.leagues.primaryEntry()

    Row(modifier = modifier) {
        // rankIconRes is called with no null check, so it also receives a null entry and must
        // still return a drawable for it.
        Image(
            painter = painterResource(id = primaryEntry.rankIconRes()),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 4.dp)
                .size(16.dp)
                .align(Alignment.CenterVertically)
        )
        // Falls back to "Unranked" in two cases: there is no primary entry, or rankLabel returns
        // null for the current context.
        val rankText = if (primaryEntry == null) {
            "Unranked"
        } else {
            primaryEntry.rankLabel(LocalContext.current) ?: "Unranked"
        }

        Text(text = rankText, style = createBoldFontStyle(AppColors.palette06, 12.sp))

        if (primaryEntry != null) {
            Text(
                text = " (${primaryEntry.rank}",
                style = createBoldFontStyle(AppColors.palette06, 12.sp)
            )
        }
    }
}

/**
 * Single-row variant for a found summoner. showFavorite is false, so no close icon is drawn,
 * SummonerClickNoOp fills the unused delete callback, and a star tap reports SUMMONER_SEARCHER.
 */
@Composable
fun SummonerFavoriteItem(
    summoner: LOLSummoner,
    isFavorite: Boolean,
    onFavoriteClick: (LOLSummoner, LOLSummonerFavedFrom) -> Unit,
    onSummonerClicked: (LOLSummoner) -> Unit,
) {
    SummonerItemWithActions(
        summoner = summoner,
        isFavorite = isFavorite,
        showFavorite = false,
        onFavoriteClick = onFavoriteClick,
        onDeleteRecentSearch = SummonerClickNoOp,
        onSummonerClicked = onSummonerClicked
    )
}

/**
 * Shared row layout. isFavorite decides whether the star icon appears at all. showFavorite both
 * adds the close icon and switches the source passed to onFavoriteClick. Tapping the rest of the
 * row calls onSummonerClicked.
 */
@Composable
fun SummonerItemWithActions(
    summoner: LOLSummoner,
    isFavorite: Boolean,
    showFavorite: Boolean,
    onFavoriteClick: (LOLSummoner, LOLSummonerFavedFrom) -> Unit,
    onDeleteRecentSearch: (LOLSummoner) -> Unit,
    onSummonerClicked: (LOLSummoner) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clickable { onSummonerClicked(summoner) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar is loaded from profileIconUrl through Coil. previewPlaceholder is only used
        // in Compose previews.
        Image(
            painter = rememberCoilPainter(summoner.profileIconUrl, previewPlaceholder = R.drawable.img_lux),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = 16.dp)
                .size(40.dp)
                .clip(CircleShape)
                .weight(1f)
        )
        // Weights 1, 7 and 2 split the row's width inside its 16dp side padding among the avatar,
        // the text column and the action icons. With 300dp available, that is about 30, 210 and
        // 60dp.
        Column(modifier = Modifier
            .padding(start = 16.dp)
            .weight(7f)) {
            Text(text = summoner.name, style = createBoldFontStyle(Color.White, 15.sp))
            SummonerNameWithRank(summoner = summoner, modifier = Modifier.padding(top = 4.dp))
        }
        Row(modifier = Modifier.weight(2f), horizontalArrangement = Arrangement.End) {
            if (isFavorite) {
                // The star drawable follows summoner.isFavorite, not the isFavorite parameter,
                // which only controls whether the star is present.
                Image(
                    painter = painterResource(id = if (summoner.isFavorite) R.drawable.ic_starselected else R.drawable.ic_starnotselected),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(16.dp)
                        .clickable {
                            // The source is RECENT_SEARCHES when showFavorite is true, as in list
                            // rows, and SUMMONER_SEARCHER otherwise, as in the single search
                            // result.
                            onFavoriteClick(
                                summoner,
                                if (showFavorite) LOLSummonerFavedFrom.RECENT_SEARCHES else LOLSummonerFavedFrom.SUMMONER_SEARCHER
                            )
                        }
                )
            }
            // The close icon asks for this summoner to be removed from recent searches. Of the
            // shown callers, only SummonerListColumn sets showFavorite to true.
            if (showFavorite) {
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .clickable { onDeleteRecentSearch(summoner) }
                )
            }
        }
    }
}

/**
 * Lazily renders each summoner with showFavorite set to true, so every row gets a close icon and
 * reports RECENT_SEARCHES. An empty list draws nothing.
 */
@Composable
fun SummonerListColumn(
    summoners: List<LOLSummoner>,
    isFavorite: Boolean,
    onFavoriteClick: (LOLSummoner, LOLSummonerFavedFrom) -> Unit,
    onDeleteRecentSearch: (LOLSummoner) -> Unit,
    onSummonerClicked: (LOLSummoner) -> Unit,
) {
    LazyColumn {
        // Items are addressed by index with no key, so each row is matched to its position in the
        // list rather than to a particular summoner.
        items(summoners.size) { index ->
            SummonerItemWithActions(
                summoner = summoners[index],
                isFavorite = isFavorite,
                showFavorite = true,
                onFavoriteClick = onFavoriteClick,
                onDeleteRecentSearch = onDeleteRecentSearch,
                onSummonerClicked = onSummonerClicked
            )
        }
    }
}

/**
 * Body of the screen with no state of its own: every action leaves through a callback, and what
 * appears under the input field depends only on which ViewState subtype state is.
 */
@Composable
fun TorteTecContent(
    state: ViewState,
    isFavorite: Boolean,
    onTorteTec: (String) -> Unit,
    closeCallback: () -> Unit,
    onFavoriteClick: (LOLSummoner, LOLSummonerFavedFrom) -> Unit,
    onDeleteRecentSearch: (LOLSummoner) -> Unit,
    onSummonerClicked: (LOLSummoner) -> Unit,
    changeRegion: (SummonerRegion) -> Unit,
) {
    Column(modifier = Modifier
        .fillMaxSize()
        .background(AppColors.palette01)
        .padding(horizontal = 16.dp)) {
        Image(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 19.dp, end = 23.dp)
                .size(24.dp)
                .align(Alignment.End)
                .clickable { closeCallback() }
        )
        // The input field sits in a 48dp box with an 8dp rounded background. It shows state.region
        // as the selected region and sends typed text to onTorteTec.
        Box(
            modifier = Modifier
                .padding(top = 16.dp)
                .height(48.dp)
                .background(AppColors.palette07, RoundedCornerShape(8.dp))
        ) {
            SummonerRegionField(selectedRegion = state.region, onSummonerTextInput = onTorteTec,
                changeRegion = changeRegion)
        }

        // Both loading states show only a divider. A miss shows the not-found message with the
        // searched name and region, a hit shows one row, and SummonerEmpty shows the recent
        // searches.
        when (state) {
            is ViewState.Loading, is ViewState.LoadingSearches -> ColoredDivider()
            is ViewState.SummonerNotFound -> SummonerNotFoundMessage(state.summonerName, state.region)
            is ViewState.SummonerFound -> SummonerFavoriteItem(
                summoner = state.summoner,
                isFavorite = isFavorite,
                onFavoriteClick = onFavoriteClick,
                onSummonerClicked = onSummonerClicked
            )

            is ViewState.SummonerEmpty -> RecentSearchesSection(
                summoners = state.recentSearches,
                isFavorite = isFavorite,
                onFavoriteClick = onFavoriteClick,
                onDeleteRecentSearch = onDeleteRecentSearch,
                onSummonerClicked = onSummonerClicked,
            )
        }
    }
}

/**
 * Centered empty-result message. The body string is formatted with the searched name and the
 * region's value in upper case, so a value of "na" is shown as "NA".
 */
@Composable
fun SummonerNotFoundMessage(
    summonerName: String,
    summonerRegion: SummonerRegion
) {

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 48.dp)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.img_blitzcrank_not_found),
            contentDescription = null,
            modifier = Modifier.size(92.dp)
        )
        Text(
            text = stringResource(R.string.TorteTecNotFoundTitle),
            modifier = Modifier.padding(top = 24.dp),
            style = createBoldFontStyle(Color.White, 15.sp)
        )
        Text(
            text = stringResource(
                R.string.TorteTecNotFoundBody,
                summonerName,
                summonerRegion.value.uppercase()
            ),
            modifier = Modifier.padding(top = 4.dp),
            style = createRegularFontStyle(AppColors.palette06, 15.sp)
        )
    }
}

@Composable
fun RecentSearchesSection(summoners: List<LOLSummoner>,
        isFavorite: Boolean,
onFavoriteClick: (LOLSummoner, LOLSummonerFavedFrom) -> Unit,
onDeleteRecentSearch: (LOLSummoner) -> Unit,
onSummonerClicked: (LOLSummoner) -> Unit) {
    Column(modifier = Modifier
        .padding(top = 24.dp)) {
        Text(
            text = stringResource(R.string.PlayersSearch_RecentSearchesTitle),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = createBoldFontStyle(Color.White, 16.sp)
        )
        // List behaviour, including the close icons and the RECENT_SEARCHES source, comes entirely
        // from SummonerListColumn.
        SummonerListColumn(
            summoners = summoners,
            isFavorite = isFavorite,
            onFavoriteClick = onFavoriteClick,
            onDeleteRecentSearch = onDeleteRecentSearch,
            onSummonerClicked = onSummonerClicked)
    }
}

/**
 * Binds the view model to the content. isFavorite defaults to true, so stars appear unless a
 * caller turns them off.
 */
@Composable
fun TorteTecScreen(
    viewModel: LOLTorteTecViewModel,
    isFavorite: Boolean = true,
    onSummonerClicked: (LOLSummoner) -> Unit
) {
    // collectAsState recomposes the screen with each new ViewState, and the delegate always reads
    // the latest value.
    val state by viewModel.state.collectAsState()
    // Every action except the summoner click is wired straight to a view-model method; the click
    // is handed to the caller.
    TorteTecContent(
        state = state,
        isFavorite = isFavorite,
        onTorteTec = viewModel::onTextInputChange,
        closeCallback = viewModel::closeDialog,
        onFavoriteClick = viewModel::addSummonerFavorite,
        onDeleteRecentSearch = viewModel::removeFromRecentSearches,
        onSummonerClicked = onSummonerClicked,
        changeRegion = viewModel::changeRegion
    )
}
