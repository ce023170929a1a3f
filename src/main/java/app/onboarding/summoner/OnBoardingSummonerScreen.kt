/*
 * Renders the onboarding step where the user looks up and adds a summoner. OnBoardingSummonerRoute
 * reads the view model's uiState flow and passes the current UiState to OnBoardingSummonerContent,
 * along with callbacks that write back to the view model. The content picks what to draw from the
 * UiState subtype: a promo block for Initial, a message for SummonerNotFound, a spinner for
 * Loading, and a tappable SummonerCard for SummonerFound. The region field, the back arrow and the
 * bottom buttons appear in every state, and a tap on the card or on Continue in the found state
 * clears focus and reports through onAddSummoner.
 */
package app.onboarding.summoner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.platform.analytics.events.SearchSource
import com.solvirex.tacter.tft.sections.onboarding.view.summoner.OnBoardingSummonerViewModel
import com.solvirex.tacter.tft.sections.onboarding.view.summoner.OnBoardingSummonerViewModel.UiState
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import com.google.accompanist.coil.rememberCoilPainter
import app.tft.TFTSummonerV2 as TftSummoner
import app.onboarding.OnBoardingStepIndicator
import app.champion.view.SummonerRegionField
import app.champion.view.TextButton
import app.champion.view.ToggleTextButton
import app.ui.util.bodyTextStyle
import app.ui.util.tierColor
import app.ui.util.titleTextStyle
import app.theme2.AppColors
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import w.h0_2

/**
 * Draws a bordered card with the summoner's icon and name, a divider, and a one-line summary of
 * the first league entry. Callers wrap it to make it clickable.
 */
@Composable
fun SummonerCard(tftSummoner: TftSummoner, modifier: Modifier = Modifier) {
    // IntrinsicSize.Max sizes the column to its widest row, so the divider below, which fills the
    // width, spans exactly the card's content.
    Column(modifier = modifier
        .background(AppColors.cardBackground, RoundedCornerShape(8.dp))
        .border(2.dp, AppColors.palette38, RoundedCornerShape(8.dp))
        .padding(12.dp)
        .width(IntrinsicSize.Max)
    ) {
        Row (verticalAlignment = Alignment.CenterVertically){
            // The profile icon loads from a URL through Coil and is clipped to a 24dp circle.
            Image(rememberCoilPainter(tftSummoner.summoner.profileIconURL), contentDescription = null, modifier = Modifier.clip(CircleShape).size(24.dp))
            Spacer(modifier = Modifier.size(8.dp))
            Text(tftSummoner.summoner.summonerName, color = Color.White, style = titleTextStyle(Color.White, 17.5.sp))
        }
        Spacer(Modifier.size(8.dp))
        Divider(modifier = Modifier.fillMaxWidth(), color = AppColors.palette06, thickness = 0.5.dp)
        Spacer(Modifier.size(8.dp))
        Row (verticalAlignment = Alignment.CenterVertically){
            Image(painterResource(R.drawable.ic_icontft), contentDescription = null, modifier = Modifier.size(16.dp) )
            Spacer(Modifier.size(8.dp))
            // Only the first league entry is used. The tier is lowercased and its first character
            // uppercased, so tier "GOLD", rank "II" and 45 league points give "Gold II (45)". An
            // empty league list gives "Unranked".
            val league = tftSummoner.leagues.firstOrNull()?.let { "${it.tier.lowercase().replaceFirstChar { it.uppercase() }} ${it.rank} (${it.leaguePoints})" } ?: "Unranked"
            // tierColor receives the same first entry, which is null when the list is empty.
            Text(league, style = titleTextStyle(tierColor(tftSummoner.leagues.firstOrNull()), 15.sp))
        }
    }
 }

/**
 * Stateless layout for the step. Every user action leaves through the callbacks, and the only
 * local state is the logo visibility and the search state object shared with the region field.
 */
@Composable
fun OnBoardingSummonerContent(
    state: UiState,
    onSummonerTextInput: (String) -> Unit,
    onChangeRegion: (SummonerRegion) -> Unit,
    onAddSummoner: (SearchSource) -> Unit,
    onSkip: () -> Unit,
    onBack: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // The same remembered h0_2 instance goes to SummonerRegionField and is also changed by the
    // Continue button, so both refer to one object across recompositions.
    val searchState = remember { h0_2(false) }
    val scope = rememberCoroutineScope()
    // An outer Box lets the button row sit over the bottom of the scrolling column instead of
    // following it.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_arrow_back),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 22.dp).size(21.dp).clickable { onBack() }
                )
                // Shows the step indicator with the fixed arguments 2 and 1.
                OnBoardingStepIndicator(2, 1)
            }
            Text(
                stringResource(R.string.GeneralOnBoarding_AddSummonerTitle),
                modifier = Modifier.padding(start = 16.dp, top = 33.dp, end = 16.dp).align(Alignment.CenterHorizontally),
                style = titleTextStyle(Color.White, 24.sp)
            )
            // The logo is hidden while the region selector is expanded
            var showRiotLogo by remember { mutableStateOf(true) }
            // The logo appears only in the three non-found states, and only while showRiotLogo is
            // true. It therefore disappears once a summoner is found, whatever its flag says.
            if (state is UiState.Initial || state is UiState.SummonerNotFound || state is UiState.Loading) {
                if (showRiotLogo) {
                    Image(
                        painterResource(R.drawable.img_riot_games), contentDescription = null,
                        modifier = Modifier
                            .padding(vertical = 24.dp)
                            .background(Color(0xFFD13639), RoundedCornerShape(8.dp))
                            .padding(horizontal = 20.dp, vertical = 24.dp)
                            .height(48.dp)
                            .align(Alignment.CenterHorizontally)
                    )
                }
            }
            Text(
                stringResource(R.string.GeneralOnBoarding_AddSummonerClaim),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                textAlign = TextAlign.Center,
                style = bodyTextStyle(Color.White, 15.sp)
            )
            // The region comes from the state itself, so a region change reaches the field only
            // after the route writes a new state.
            val region = state.region
            // The sixth argument receives the expanded flag and stores its inverse, so opening the
            // selector hides the logo and closing it shows the logo again.
            SummonerRegionField(
                region,
                { onSummonerTextInput(it) },
                { onChangeRegion(it) },
                Modifier.padding(top = 24.dp),
                focusManager,
                { expanded -> showRiotLogo = !expanded },
                searchState,
            )
            // Picks the block below the region field from the state subtype. Every state except
            // SummonerFound ends with the same review image.
            when (state) {
                is UiState.Initial -> {
                    SocialProof()
                    Image(
                        painterResource(R.drawable.img_onboarding_review), contentDescription = null,
                        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 100.dp)
                    )
                }
                is UiState.SummonerNotFound -> {
                    SummonerNotFound(
                        summonerName = state.summonerName,
                        summonerRegion = state.region
                    )
                    Image(
                        painterResource(R.drawable.img_onboarding_review), contentDescription = null,
                        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 100.dp)
                    )
                }
                is UiState.Loading -> {
                    // The spinner sits in a full-width box so it centres horizontally under the
                    // region field.
                    Box(
                        modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(modifier = Modifier.size(20.dp), color = AppColors.accent)
                    }
                    // The 100dp bottom padding leaves space under the last image, so it can scroll
                    // clear of the button row laid over the bottom of the Box.
                    Image(
                        painterResource(R.drawable.img_onboarding_review), contentDescription = null,
                        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 100.dp)
                    )
                }
                is UiState.SummonerFound -> {
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        SummonerCard(
                            tftSummoner = state.tftSummoner,
                            modifier = Modifier.padding(top = 24.dp).clickable {
                                // Clearing focus first dismisses the keyboard before the add event
                                // is reported with the card as its source.
                                focusManager.clearFocus()
                                onAddSummoner(SearchSource.SUMMONER_RESULT)
                            }
                        )
                    }
                }

                else -> {}
            }
        }
        // The two buttons split the row equally because each is wrapped in a Box with weight 1.
        Row(modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 24.dp)) {
            Box(modifier = Modifier.weight(1f)) {
                TextButton(
                    stringResource(R.string.GeneralOnBoarding_LaterButton),
                    onClick = {
                        focusManager.clearFocus()
                        onSkip()
                    },
                )
            }
            Box(modifier = Modifier.weight(1f)) {
                // Continue has two meanings. With a found summoner it clears focus and reports an
                // add with MAIN_BUTTON as the source. In any other state it only sets the search
                // state's targetState to true.
                ToggleTextButton(
                    stringResource(R.string.GeneralOnboarding_ContinueButton),
                    onClick = {
                        if (state is UiState.SummonerFound) {
                            focusManager.clearFocus()
                            onAddSummoner(SearchSource.MAIN_BUTTON)
                        } else {
                            // The assignment runs inside a coroutine launched from the
                            // composition-bound scope, so it happens after the click handler
                            // returns.
                            scope.launch { searchState.targetState = true }
                        }

                    },
                )
            }
        }
    }
}

/**
 * Shows a centred message built from a format string, with the searched name and the region's enum
 * name as arguments.
 */
@Composable
fun SummonerNotFound(
    summonerName: String,
    summonerRegion: SummonerRegion
) {
    // summonerRegion.name is the enum constant's name, not a localised label.
    val message =
        stringResource(R.string.TorteTecNotFoundBody, summonerName, summonerRegion.name)
    Text(
        message,
        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
        textAlign = TextAlign.Center,
        style = bodyTextStyle(AppColors.palette37, 16.sp)
    )

}

/**
 * Connects the view model to the content. Text input goes straight into nameInput. Skip, back and
 * add are forwarded to the matching view model methods.
 */
@Composable
fun OnBoardingSummonerRoute(viewModel: OnBoardingSummonerViewModel) {
    // asStateFlow gives a read-only view of uiState, and collectAsState recomposes this route on
    // each new value.
    val state by viewModel.uiState.asStateFlow().collectAsState()
    // A region change is saved through regionStore first. Then whichever UiState is current is
    // copied with regionSelected replaced, so its other fields stay intact and only the region
    // moves on. The when covers the four subtypes one by one because each has its own copy method.
    OnBoardingSummonerContent(
        state = state,
        onSummonerTextInput = { input -> viewModel.nameInput.value = input },
        onChangeRegion = { region ->
            // Persist the region and carry it into the current state
            viewModel.regionStore.saveRegion(region)
            when (val value = viewModel.uiState.value) {
                is UiState.Initial -> viewModel.uiState.value = value.copy(regionSelected = region)
                is UiState.Loading -> viewModel.uiState.value = value.copy(regionSelected = region)
                is UiState.SummonerFound -> viewModel.uiState.value = value.copy(regionSelected = region)
                is UiState.SummonerNotFound -> viewModel.uiState.value = value.copy(regionSelected = region)
            }
        },
        onAddSummoner = { trigger -> viewModel.trackAddSummoner(trigger) },
        onSkip = { viewModel.skip() },
        onBack = { viewModel.back() },
    )
}

/**
 * Draws a curved arrow image with a centred claim text overlapping it in one Box. The text's 64dp
 * side insets keep it clear of the arrow at the left.
 */
@Composable
fun SocialProof() {
    Box {
        Image(
            painterResource(R.drawable.ic_arrow_curved), contentDescription = null,
            modifier = Modifier.padding(start = 28.dp, top = 10.dp),
        )
        Text(
            text = stringResource(R.string.GeneralOnBoarding_AddSummonerSocialProof),
            modifier = Modifier.padding(start = 64.dp, top = 24.dp, end = 64.dp),
            textAlign = TextAlign.Center,
            style = titleTextStyle(AppColors.palette38, 16.sp)
        )
    }
}
