/*
 * Builds the League home screen from the home view model's UI state. When no summoner is stored,
 * it shows a search form with a region picker and a result card; once a summoner is selected, it
 * hands off to the summoner details route. LOLHomeRoute collects the state and picks SearchContent
 * or LOLHomeContent, wiring region, query, add and analytics callbacks back into LOLHomeViewModel.
 * LOLHomeContent creates a SummonerDetailsViewModel for each summoner and turns its one-off
 * actions into the navigation callbacks it was given. SearchForm keeps local state for logo
 * visibility and the field's transition, and SummonerCard draws one search result.
 */
package app.lol.home

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.lol.sections.home.LOLHomeViewModel
import com.solvirex.tacter.tft.platform.analytics.events.lol.LOLSummonerDetailsTrigger
import com.solvirex.tacter.tft.platform.analytics.events.lol.LolEntryScreen
import com.solvirex.tacter.tft.platform.analytics.events.lol.LolSearchSource
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import com.google.accompanist.coil.rememberCoilPainter
import analytics2.LolSummonerEvent
import app.lol.model.Summoner
import app.lol.model.rankIconRes
import app.lol.model.rankLabel
import app.region.ToggleState
import app.summoner.ui.SummonerDetailsViewModel
import app.summoner.ui.SummonerRoute
import app.theme.TacterColors
import app.theme.TacterFontFamily
import app.champion.view.SummonerRegionField
import app.champion.view.PainterImage as TacterImage
import app.champion.view.TacterProTopBar
import app.champion.view.TextButton
import lol.stats.SearchSelection
import purchase.PurchaseManager
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Shows the details of the selected summoner on the home tab, passing HOME as the details trigger
 * so the view model knows it was opened from here.
 */
@Composable
fun LOLHomeContent(
    summonerId: String,
    summonerName: String,
    region: SummonerRegion,
    assistedFactory: SummonerDetailsViewModel.SummonerComponent,
    subscriptionStatusStateHolder: PurchaseManager,
    menuStateHandler: ToggleState,
    matchDetailsCallback: (matchId: String, summonerId: String) -> Unit,
    openFilterCallback: (filter: SearchSelection, viewModel: SummonerDetailsViewModel) -> Unit,
    changeSummonerCallback: (() -> Unit)?,
    proCallback: () -> Unit,
) {
    // Keying by summonerId gives each summoner its own view model in the store, so switching
    // summoners never reuses the previous one. The factory runs only when no instance exists yet
    // for that key.
    val viewModel: SummonerDetailsViewModel = viewModel(
        key = summonerId,
        factory = SummonerDetailsViewModel.Factory(
            assistedFactory,
            summonerId,
            summonerName,
            region,
            LOLSummonerDetailsTrigger.HOME
        )
    )

    // The effect restarts only when the view model instance changes. Collection runs in the
    // effect's scope, so it is cancelled when this content leaves composition. Match and filter
    // actions go to their callbacks, the filter one together with this view model, and an Idle
    // action invokes proCallback.
    LaunchedEffect(viewModel) { viewModel.actions.asSharedFlow().onEach {
        when (it) {
            is SummonerDetailsViewModel.Action.GoToMatchDetails -> matchDetailsCallback(it.matchId, it.summonerId)
            is SummonerDetailsViewModel.Action.OpenFilter -> openFilterCallback(it.filter, viewModel)
            is SummonerDetailsViewModel.Action.Idle -> proCallback()
        }
    }.launchIn(this) }
    // Rendering is delegated entirely to SummonerRoute. The same menu toggle and purchase holder
    // are passed on, so the top bar behaves as it does on the search screen.
    SummonerRoute(
        viewModel,
        subscriptionStatusStateHolder,
        menuStateHandler,
        changeSummonerCallback,
        {}
    )
}

/**
 * Wraps the search form in a scaffold whose top bar carries the title, the logo menu and the pro
 * entry point.
 */
@Composable
fun SearchContent(
    selectedRegion: SummonerRegion,
    changeRegion: (SummonerRegion) -> Unit,
    onSummonerTextInput: (String) -> Unit,
    addSummonerAction: (Summoner, LolSearchSource) -> Unit,
    searchState: LOLHomeViewModel.SearchState,
    menuStateHandler: ToggleState,
    proCallback: () -> Unit,
    openKeyboardCallback: () -> Unit,
    subscriptionStatusStateHolder: PurchaseManager,
) {
    // The toggle's flow is collected as State and handed to the logo content unread, so that
    // content can observe menu changes itself.
    val isMenuExpanded = menuStateHandler.flow.collectAsState()
    Scaffold(
        topBar = {
            TacterProTopBar(
                stringResource(R.string.TFTHomeTitle),
                { LolHomeLogoContent(isMenuExpanded, menuStateHandler) },
                subscriptionStatusStateHolder.isConnected(),
                { proCallback() }
            )
        }
    ) {
        SearchForm(
            selectedRegion,
            changeRegion,
            onSummonerTextInput,
            addSummonerAction,
            searchState,
            openKeyboardCallback
        )
    }
}

/**
 * Owns only transient UI state. The search result and the region come from the caller, and every
 * user intent goes back out through the callbacks.
 */
@Composable
fun SearchForm(
    selectedRegion: SummonerRegion,
    changeRegion: (SummonerRegion) -> Unit,
    onSummonerTextInput: (String) -> Unit,
    addSummonerAction: (Summoner, LolSearchSource) -> Unit,
    searchState: LOLHomeViewModel.SearchState,
    openKeyboardCallback: () -> Unit = {},
) {
    // The logo starts visible and is toggled only by the field's focus callback below.
    var logo by remember { mutableStateOf(true) }
    val scrollState = rememberScrollState()
    // Shared with SummonerRegionField. It starts at false, and the add button raises its target to
    // true when there is no result to add.
    val keyboardTransitionState = remember { MutableTransitionState(false) }
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(TacterColors.Background)
            .verticalScroll(scrollState),
    ) {
        // Dropping the logo while the field has focus shortens the column above the field.
        if (logo) {
            TacterImage(
                painter = painterResource(R.drawable.game_card_lol),
                modifier = Modifier.padding(top = 24.dp)
            )
        }
        Text(
            text = stringResource(R.string.LOLHomeEmptyView_AddAnotherSummonerButton),
            modifier = Modifier.padding(top = 16.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = TacterFontFamily
            )
        )
        Text(
            text = stringResource(id = R.string.TFTHomeEmptyView_Claim),
            modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = TacterFontFamily
            )
        )
        // The field reports typed text through onSummonerTextInput and region picks through
        // changeRegion. The form itself stores neither.
        SummonerRegionField(
            selectedRegion,
            onSummonerTextInput,
            changeRegion,
            Modifier.padding(top = 16.dp),
            onDismissed = { focused ->
                // The logo is hidden while the search field has focus
                logo = !focused
                if (focused) {
                    // Fires on every gain of focus, so focusing the field twice reports twice.
                    // Losing focus only restores the logo.
                    openKeyboardCallback()
                }
            },
            visibleState = keyboardTransitionState
        )
        // searchState holds a single value, so the spinner and the result card never show
        // together. Any other state shows neither.
        if (searchState is LOLHomeViewModel.SearchState.Searching) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .size(20.dp),
                color = TacterColors.Accent
            )
        }
        // Tapping the card adds the found summoner with SUMMONER_RESULT as the source.
        if (searchState is LOLHomeViewModel.SearchState.SummonerFound) {
            SummonerCard(
                summoner = searchState.summoner,
                onClick = {
                    addSummonerAction(searchState.summoner, LolSearchSource.SUMMONER_RESULT)
                }
            )
        }
        // The button adds the found summoner with MAIN_BUTTON as the source. Without a result, it
        // targets the field's transition state instead.
        TextButton(
            text = stringResource(R.string.TFTHomeEmptyView_AddSummonerButton),
            modifier = Modifier.padding(top = 24.dp),
            onClick = {
                if (searchState is LOLHomeViewModel.SearchState.SummonerFound) {
                    addSummonerAction(
                        searchState.summoner,
                        LolSearchSource.MAIN_BUTTON
                    )
                } else {
                    // Runs in the remembered scope, so it is tied to this form's composition.
                    scope.launch { keyboardTransitionState.targetState = true }
                }
            }
        )
    }
}

@Composable
fun LOLHomeRoute(
    viewModel: LOLHomeViewModel,
    subscriptionStatusStateHolder: PurchaseManager,
    menuStateHandler: ToggleState,
    assistedFactory: SummonerDetailsViewModel.SummonerComponent,
    matchDetailsCallback: (matchId: String, summonerId: String) -> Unit,
    openFilterCallback: (filter: SearchSelection, vm: SummonerDetailsViewModel) -> Unit,
) {
    // Delegating with by makes each new emission recompose the when below.
    val uiState by viewModel.getUiState().collectAsState()

    // EmptySummoners shows the search screen and Content shows summoner details. Any other state
    // draws nothing. On search, a region change is first saved to preferences and then copied into
    // uiState through withRegion, so the form's selected region updates. Typed text goes to
    // searchQuery. Each add passes LOL_HOME as the entry screen, and the keyboard callback tracks
    // WillAddOwnLolSummoner with the view model's session id.
    when (val state = uiState) {
        is LOLHomeViewModel.UiState.EmptySummoners ->
            SearchContent(
                selectedRegion = state.region,
                changeRegion = { region ->
                    viewModel.regionPreferences.saveRegion(region)
                    viewModel.uiState.update { it.withRegion(region) }
                },
                onSummonerTextInput = { query ->
                    viewModel.searchQuery.value = query
                },
                addSummonerAction = { summoner, trigger ->
                    viewModel.addSummoner(
                        summoner.name,
                        summoner.id,
                        summoner.region,
                        trigger,
                        LolEntryScreen.LOL_HOME,
                    )
                },
                searchState = state.torteTecState,
                menuStateHandler = menuStateHandler,
                proCallback = { viewModel.goToTacterPro() },
                openKeyboardCallback = {
                    viewModel.analyticsTracker.track(
                        LolSummonerEvent.WillAddOwnLolSummoner(
                            viewModel.sessionId,
                            LolEntryScreen.LOL_HOME
                        )
                    )
                },
                subscriptionStatusStateHolder = subscriptionStatusStateHolder
            )

        is LOLHomeViewModel.UiState.Content ->
            LOLHomeContent(
                summonerId = state.selectedSummoner,
                summonerName = state.selectedSummoner,
                region = state.region,
                assistedFactory = assistedFactory,
                subscriptionStatusStateHolder = subscriptionStatusStateHolder,
                menuStateHandler = menuStateHandler,
                matchDetailsCallback = matchDetailsCallback,
                openFilterCallback = openFilterCallback,
                changeSummonerCallback = { viewModel.changeSummoner() },
                proCallback = { viewModel.goToTacterPro() }
            )

        else -> {
        }
    }
}

/**
 * Draws one search result as a clickable row with icon, name and solo rank.
 */
@Composable
fun SummonerCard(
    summoner: Summoner,
    onClick: () -> Unit) {
    // The click modifier sits on the whole card, so a tap anywhere on it triggers onClick.
    Card(
        modifier = Modifier
            .padding(top = 24.dp)
            .clickable { onClick() },
        backgroundColor = TacterColors.Surface
    ) {
        Row(modifier = Modifier.padding(vertical = 8.dp)) {
            // The profile icon is loaded from its URL through Coil, then sized to 24dp and clipped
            // to a circle.
            TacterImage(
                painter = rememberCoilPainter(summoner.profileIconUrl),
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(24.dp)
                    .clip(CircleShape)
                    .align(Alignment.CenterVertically)
            )
            Column(modifier = Modifier.padding(start = 12.dp, end = 12.dp)) {
                Text(
                    summoner.name,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = TacterFontFamily
                    )
                )
                Row {
                    // The rank icon uses the first league entry. firstOrNull yields null for an
                    // empty list, and rankIconRes is called on that nullable value, so it must
                    // return a resource for null too.
                    TacterImage(
                        painter = painterResource(summoner.leagues.firstOrNull().rankIconRes()),
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .size(12.dp)
                            .align(Alignment.CenterVertically)
                    )
                    // The label reads the same first league entry as the icon above, so the two
                    // always describe the same entry.
                    Text(
                        when (val soloRank = summoner.leagues.firstOrNull()) {
                            // "Unranked" appears both when there is no league and when rankLabel
                            // returns null. For example, an empty leagues list and a league
                            // without a label give the same text.
                            null -> "Unranked"
                            else -> soloRank.rankLabel(LocalContext.current) ?: "Unranked"
                        },
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = TacterFontFamily
                        )
                    )
                }
            }
        }
    }
}
