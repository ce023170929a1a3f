/*
 * Compose UI for the home screen: HomeScreen collects the view model's uiState and, inside a
 * Scaffold with the pro top bar, draws EmptyHomeView when the state is EmptySummoners.
 * EmptyHomeView shows an intro VideoView, the region and name field, and a spinner or a found
 * SummonerCard depending on the search state. Its button either adds the found summoner or raises
 * the region field's transition state. SummonerSelectionSheet lists linked summoners as
 * SummonerItem rows plus an AddSummonerButton in a modal bottom sheet, and reports dismissal
 * through its callback once the sheet is hidden.
 */
package app.home.screen

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.platform.analytics.events.SearchSource
import com.solvirex.tacter.tft.sections.SectionsComposeActivity
import com.solvirex.tacter.tft.sections.home.HomeViewModel
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import com.google.accompanist.coil.rememberCoilPainter
import app.tft.TFTSummonerV2 as TftSummoner
import app.theme2.AppColors
import app.theme2.AppFonts
import app.champion.view.SummonerRegionField
import app.champion.view.TextButton
import app.champion.view.PainterImage
import app.champion.view.TacterProTopBar
import kotlinx.coroutines.launch

/**
 * Collects uiState as Compose state so the Scaffold body recomposes on each emission.
 * TacterProTopBar gets the title, a menu IconButton slot, the pro flag and a lambda that forwards
 * to proCallback.
 */
@Composable
internal fun HomeScreen(
    viewModel: HomeViewModel,
    sectionsActivity: SectionsComposeActivity,
    proCallback: () -> Unit,
    menuCallback: () -> Unit,
    isProMember: Boolean,
) {
    val uiState = viewModel.uiState.collectAsState()
    val coroutineScope = rememberCoroutineScope()

    Scaffold(
        topBar = {
            TacterProTopBar(
                stringResource(id = R.string.TFTHomeTitle),
                {
                    IconButton(onClick = menuCallback) {
                        Icon(Icons.Filled.Menu, contentDescription = null)
                    }
                },
                isProMember,
                { proCallback() }
            )
        }
    ) {
        // The state is read once into a local val so the smart cast to EmptySummoners holds for
        // the property reads below; for any other UiState the body draws nothing.
        val value = uiState.value
        if (value is HomeViewModel.UiState.EmptySummoners) {
            // Each handler object is built from the view model on every recomposition and passed
            // where a function type is expected.
            EmptyHomeView(
                selectedRegion = value.regionSelected,
                changeRegion = SummonerRegionSelectHandler(viewModel),
                onSummonerTextInput = SummonerNameChangeHandler(viewModel),
                addSummonerAction = SummonerAddHandler(viewModel),
                searchState = value.torteTecState,
            )
        }
    }
}

/**
 * Because clickable comes before padding, the whole padded area, including the 66dp bottom margin,
 * responds to taps.
 */
@Composable
fun AddSummonerButton(
    addSummonerCallback: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { addSummonerCallback() }
            .padding(start = 22.dp, top = 16.dp, end = 22.dp, bottom = 66.dp)
    ) {
        PainterImage(
            painterResource(id = R.drawable.ic_add_gray),
            null,
            Modifier.padding(end = 22.dp).size(20.dp)
        )
        Text(
            text = stringResource(id = R.string.TFTHomeEmptyView_AddAnotherSummonerButton),
            style = TextStyle(
                color = AppColors.textSecondary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.fontFamily
            )
        )
    }
}

/**
 * The profile icon is loaded through Coil from profileIconURL, and the region's icon and label
 * come from SummonerRegion.fromValue on the raw region value. Padding sits before clickable, so
 * the 24dp gap above the card does not take taps.
 */
@Composable
fun SummonerCard(
    summoner: TftSummoner,
    onClick: () -> Unit,
) {
    Card(
        modifier = Modifier.padding(top = 24.dp).clickable { onClick() },
        backgroundColor = AppColors.surface,
    ) {
        Row(modifier = Modifier.padding(vertical = 8.dp)) {
            PainterImage(
                rememberCoilPainter(summoner.summoner.profileIconURL),
                null,
                Modifier
                    .padding(start = 12.dp)
                    .size(24.dp)
                    .clip(CircleShape)
                    .align(Alignment.CenterVertically)
            )
            Column(
                modifier = Modifier.padding(start = 12.dp, end = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = summoner.summoner.summonerName,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.fontFamily
                    )
                )
                Row {
                    PainterImage(
                        painterResource(id = SummonerRegion.fromValue(summoner.region).iconRes),
                        null,
                        Modifier
                            .padding(end = 4.dp)
                            .size(12.dp)
                            .align(Alignment.CenterVertically)
                    )
                    Text(
                        text = SummonerRegion.fromValue(summoner.region).label,
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFonts.fontFamily
                        )
                    )
                }
            }
        }
    }
}

/**
 * Each row gets, as its highlight flag, whether it equals currentSummoner by ==. Row taps, trash
 * taps and the add row go straight to the matching callbacks; nothing here hides the sheet after
 * them.
 */
@ExperimentalMaterialApi
@Composable
fun SummonerSelectionSheet(
    linkedSummoners: List<TftSummoner>,
    currentSummoner: TftSummoner,
    dismissDialogCallback: () -> Unit,
    selectSummonerCallback: (TftSummoner) -> Unit,
    addSummonerCallback: () -> Unit,
    deleteSummonerCallback: (TftSummoner) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Starts Expanded so the sheet is visible as soon as it enters composition; the effect below
    // is keyed on its currentValue.
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Expanded)
    val sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    // Material's scrim takes a tap outside the sheet and only hides it: the dialog is dismissed
    // once the sheet is hidden, whatever hid it.
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) dismissDialogCallback()
    }

    // The layout's own content slot is empty, so only the sheet and its scrim are drawn. hide()
    // suspends until the animation ends, so it runs in the remembered scope.
    ModalBottomSheetLayout(
        sheetContent = {
            Column {
                LazyColumn(modifier = Modifier.background(AppColors.background)) {
                    // One row per linked summoner, then a single trailing item for
                    // AddSummonerButton, so the add row scrolls with the list and sits after the
                    // last summoner.
                    items(linkedSummoners) { summoner ->
                        SummonerItem(
                            summoner,
                            summoner == currentSummoner,
                            selectSummonerCallback,
                            deleteSummonerCallback
                        )
                    }
                    item {
                        AddSummonerButton(addSummonerCallback)
                    }
                }
            }
        },
        // Tapping outside the sheet hides it and dismisses the dialog
        modifier = Modifier
            .background(Color.Transparent)
            .clickable {
                coroutineScope.launch {
                    // Once the sheet has animated away, the effect above dismisses the dialog.
                    sheetState.hide()
                }
            },
        sheetState = sheetState,
        sheetShape = sheetShape,
    ) {}
}

/**
 * The isProMember flag only changes looks: when true, the name turns accent-coloured and a
 * subscription icon follows the trash icon. Padding comes before clickable, so the outer 16dp
 * margin does not select the row.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SummonerItem(
    summoner: TftSummoner,
    isProMember: Boolean,
    selectSummonerCallback: (TftSummoner) -> Unit,
    deleteSummonerCallback: (TftSummoner) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clickable { selectSummonerCallback(summoner) }
    ) {
        PainterImage(
            rememberCoilPainter(summoner.summoner.profileIconURL),
            null,
            Modifier.padding(end = 16.dp).size(32.dp).clip(CircleShape)
        )
        // Weights 20 and 14 split the width left after the 48dp avatar block (32dp icon plus 16dp
        // padding). With 340dp left, the name gets 340*20/34 = 200dp and the region/trash group
        // 140dp.
        Text(
            text = summoner.summoner.summonerName,
            modifier = Modifier
                .padding(end = 16.dp)
                .weight(20f)
                .align(Alignment.CenterVertically),
            style = TextStyle(
                color = if (isProMember) AppColors.accent else Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily
            )
        )
        Row(
            modifier = Modifier
                .weight(14f)
                .align(Alignment.CenterVertically)
        ) {
            Box(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .background(AppColors.surface, RoundedCornerShape(4.dp))
            ) {
                Text(
                    text = summoner.region.uppercase(),
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.fontFamily
                    )
                )
            }
            // The trash icon has its own clickable, so a tap on it calls deleteSummonerCallback
            // rather than the row's selectSummonerCallback.
            PainterImage(
                painterResource(id = R.drawable.ic_trash_delete),
                null,
                Modifier
                    .padding(end = 18.dp)
                    .size(24.dp)
                    .clickable { deleteSummonerCallback(summoner) }
            )
            if (isProMember) {
                PainterImage(
                    painterResource(id = R.drawable.ic_subscription_selected),
                    null,
                    Modifier.size(24.dp)
                )
            }
        }
    }
}

/**
 * Shown for the EmptySummoners state. It lays out the intro video, the title and claim texts, and
 * the region/name field, followed by the search feedback and the add button, in a vertically
 * scrolling column.
 */
@Composable
internal fun EmptyHomeView(
    selectedRegion: SummonerRegion,
    changeRegion: (SummonerRegion) -> Unit,
    onSummonerTextInput: (String) -> Unit,
    addSummonerAction: (TftSummoner, SearchSource) -> Unit,
    searchState: HomeViewModel.SearchState,
) {
    // This local flag controls only the intro video. It starts true, and the region field's
    // onDismissed sets it to the negation of the reported value.
    val isProMember: MutableState<Boolean> = remember { mutableStateOf(true) }
    val scrollState: ScrollState = rememberScrollState()
    // Shared with SummonerRegionField as visibleState. It starts false and is set to true by the
    // add button when no summoner has been found.
    val regionFieldState = remember { MutableTransitionState(false) }
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background)
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (isProMember.value) {
            // AndroidView builds the VideoView through VideoViewFactory and configures it with
            // VideoViewSetup. Leaving this branch removes the view, and re-entering it builds a
            // new one.
            AndroidView(
                factory = VideoViewFactory,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .size(159.dp, 214.dp)
                    .clip(RoundedCornerShape(8.dp)),
                update = VideoViewSetup
            )
        }
        Text(
            text = stringResource(id = R.string.TFTHomeEmptyView_Title),
            modifier = Modifier.padding(top = 16.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily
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
                fontFamily = AppFonts.fontFamily
            )
        )
        SummonerRegionField(
            selectedRegion,
            onSummonerTextInput,
            changeRegion,
            Modifier.padding(top = 16.dp),
            // The intro video is hidden while the field reports true
            onDismissed = { focused: Boolean -> isProMember.value = !focused },
            visibleState = regionFieldState
        )
        // A spinner is drawn while the state is IdleSearch. SummonerFound draws the result card
        // instead, and any other state draws neither.
        if (searchState is HomeViewModel.SearchState.IdleSearch) {
            CircularProgressIndicator(
                modifier = Modifier.padding(top = 24.dp).size(20.dp),
                color = AppColors.accent
            )
        }
        // Tapping the card adds the found summoner tagged SUMMONER_RESULT. The button below adds
        // the same summoner tagged MAIN_BUTTON, so the SearchSource argument tells the two paths
        // apart.
        if (searchState is HomeViewModel.SearchState.SummonerFound) {
            SummonerCard(
                summoner = searchState.summoner,
                onClick = {
                    addSummonerAction(
                        searchState.summoner,
                        SearchSource.SUMMONER_RESULT
                    )
                }
            )
        }

        TextButton(
            modifier = Modifier.padding(top = 24.dp),
            text = stringResource(id = R.string.TFTHomeEmptyView_AddSummonerButton),
            onClick = {
                if (searchState is HomeViewModel.SearchState.SummonerFound) {
                    addSummonerAction(
                        searchState.summoner,
                        SearchSource.MAIN_BUTTON
                    )
                } else {
                    // targetState is observable state, so SummonerRegionField, which holds the
                    // same instance, sees the new target; nothing in this function sets it back to
                    // false.
                    coroutineScope.launch {
                        regionFieldState.targetState = true
                    }
                }
            },
        )
    }
}
