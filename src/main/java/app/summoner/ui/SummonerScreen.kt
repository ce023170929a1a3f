/*
 * Renders the summoner details screen with Jetpack Compose. SummonerRoute collects the view model
 * state, the subscription status and the menu toggle flow as Compose state. It passes these,
 * together with view model method references, to SummonerScreen. SummonerScreen draws the top bar
 * and picks the body from the state type. For Content, SummonerContent wraps the match list in
 * swipe-to-refresh, and the refresh indicator follows the state's loading flag.
 */
package app.summoner.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.champion.view.ColoredDivider
import app.champion.view.TacterProTopBar
import purchase.PurchaseManager
import app.region.ToggleState
import lol.stats.SearchSelection as LOLFilter
import app.theme2.AppColors
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import kotlinx.coroutines.flow.map

@Composable
fun SummonerScreen(
    state: SummonerDetailsViewModel.State,
    menuCallback: () -> Unit,
    enabled: Boolean,
    isPro: Boolean,
    proCallback: () -> Unit,
    openFilterCallback: (LOLFilter) -> Unit,
    removeFilterCallback: (LOLFilter) -> Unit,
    matchDetailsCallback: (String) -> Unit,
    loadMoreMatchesCallback: () -> Unit,
    onArrowClick: (() -> Unit)?,
    navigateUpCallback: () -> Unit,
    onRefresh: () -> Unit
) {
    // The title is the summoner name only when the state is Content; any other state, or a null
    // name, gives an empty title through orEmpty. The scaffold's content padding is ignored.
    Scaffold(
        topBar = {
            TacterProTopBar(
                title = (state as? SummonerDetailsViewModel.State.Content)?.summoner?.summoner?.name.orEmpty(),
                navigationIcon = {
                    SectionActionContent(
                        trailingAction = onArrowClick,
                        isFavorite = enabled,
                        onTap = menuCallback,
                        onBackClick = navigateUpCallback
                    )
                },
                isTacterPro = isPro,
                tacterProClick = remember(proCallback) { { proCallback() } }
            )
        }
    ) { _ ->
        when (state) {
            is SummonerDetailsViewModel.State.Initial -> {
                // The Initial state shows only a ColoredDivider with its default arguments.
                ColoredDivider()
            }

            is SummonerDetailsViewModel.State.Content -> {
                // Any state that is neither Initial nor Content falls to the else branch and draws
                // nothing below the top bar.
                SummonerContent(
                    state = state,
                    openFilterCallback = openFilterCallback,
                    removeFilterCallback = removeFilterCallback,
                    matchDetailsCallback = matchDetailsCallback,
                    loadMoreMatchesCallback = loadMoreMatchesCallback,
                    onArrowClick = onArrowClick,
                    onRefresh = onRefresh
                )
            }

            else -> Unit
        }
    }
}

@Composable
fun SummonerContent(
    state: SummonerDetailsViewModel.State.Content,
    openFilterCallback: (LOLFilter) -> Unit,
    removeFilterCallback: (LOLFilter) -> Unit,
    matchDetailsCallback: (String) -> Unit,
    loadMoreMatchesCallback: () -> Unit,
    onArrowClick: (() -> Unit)?,
    onRefresh: () -> Unit
) {
    // The SwipeRefreshState is created once with the first loading value. The also block runs on
    // every recomposition, so isRefreshing keeps tracking state.isLoading instead of staying at
    // that first value.
    val toggleHolder = remember { SwipeRefreshState(state.isLoading) }.also {
        it.isRefreshing = state.isLoading
    }
    // Keyed on onRefresh, this keeps the same lambda instance across recompositions until a
    // different onRefresh is passed.
    val onRefreshCallback = remember(onRefresh) { { onRefresh() } }
    SwipeRefresh(
        state = toggleHolder,
        onRefresh = onRefreshCallback,
        modifier = Modifier
    ) {
        Box(modifier = Modifier.fillMaxSize().background(AppColors.background)) {
            LazyColumn(modifier = Modifier.background(AppColors.background).padding(top = 16.dp)) {
                // loadMoreMatchesCallback reaches the list as onRetry, and the filter callbacks
                // become onFilterSelected and onFilterCleared.
                SummonerDetailsLazyContent(
                    state = state,
                    onFilterSelected = openFilterCallback,
                    onFilterCleared = removeFilterCallback,
                    onArrowClick = onArrowClick,
                    onMatchClick = matchDetailsCallback,
                    onRetry = loadMoreMatchesCallback
                )
            }
            // Progress shown over the list while a refresh is running
            if (state.isLoading) {
                // It is declared after the LazyColumn inside the Box, so it is drawn on top of the
                // list.
                ColoredDivider(Color.Transparent)
            }
        }
    }
}

@Composable
fun SummonerRoute(
    viewModel: SummonerDetailsViewModel,
    subscriptionStatusStateHolder: PurchaseManager,
    menuStateHandler: ToggleState,
    onArrowClick: (() -> Unit)? = null,
    navigateUpCallback: () -> Unit
) {
    val state by viewModel.state.collectAsState()
    // isPro is false until the purchase flow first emits, and then it follows that status's
    // isActive flag.
    val isPro by subscriptionStatusStateHolder.observeState().map { it.isActive }.collectAsState(false)
    // The toggle flow's value is passed down as enabled, and SummonerScreen hands it on as
    // isFavorite; tapping calls menuStateHandler.toggle.
    val menuEnabled by menuStateHandler.flow.collectAsState()
    // Each user action is bound straight to a view model method reference, so the screen itself
    // holds no navigation or loading logic.
    SummonerScreen(
        state = state,
        menuCallback = menuStateHandler::toggle,
        enabled = menuEnabled,
        isPro = isPro,
        proCallback = viewModel::goToTacterPro,
        openFilterCallback = viewModel::openFilter,
        removeFilterCallback = viewModel::removeFilter,
        matchDetailsCallback = viewModel::goToMatchDetails,
        loadMoreMatchesCallback = viewModel::loadMoreMatches,
        onArrowClick = onArrowClick,
        navigateUpCallback = navigateUpCallback,
        onRefresh = viewModel::refresh
    )
}
