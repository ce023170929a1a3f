/*
 * Renders the favorite League players screen with Jetpack Compose. LOLPlayersScreen collects the
 * view model's state, a menu toggle flow and the purchase manager's active flag, and passes plain
 * values and callbacks down to PlayersSection. PlayersSection wraps PlayersContent in a Scaffold
 * with a top bar. PlayersContent shows a region picker, a title and then either EmptyFavorites or
 * a two-column PlayersList of SummonerItem cards. Below the screen the composables keep no state
 * beyond remembered lambdas, and user actions travel back up through callbacks, most of which
 * launch a suspend call in the view model's scope.
 */
package app.lol.players

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.lol.model.LOLSummoner
import app.lol.model.primaryEntry
import app.lol.model.rankIconRes
import app.lol.model.rankLabel
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import com.google.accompanist.coil.rememberCoilPainter
import app.champion.view.AnimatedMenuIcon
import app.champion.view.PainterImage
import app.champion.view.SummonerRegionField
import app.champion.view.TacterProTopBar
import app.region.ToggleState
import app.theme2.AppColors
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import purchase.PurchaseManager
import typography.TextStyles
import com.solvirex.tacter.tft.lol.sections.players.LOLPlayersViewModel

/**
 * This is the only composable here that touches the view model and flows directly, so the nested
 * composables can be driven by plain values and lambdas.
 */
@Composable
fun LOLPlayersScreen(
   playerViewModel: LOLPlayersViewModel,
   subscriptionStatusStateHolder: PurchaseManager,
   menuStateHandler: ToggleState
) {
    // uiState supplies the summoner list and the selected region, and each new emission recomposes
    // the screen.
    val uiState by playerViewModel.state.collectAsState()
    // Collect menuOpen from the menuStateHandler
    val menuOpen by menuStateHandler.flow.collectAsState()
    // Collect the subscription status from the subscriptionStatusStateHolder
    val portalIsActive by subscriptionStatusStateHolder.observeState()
        .map { it.isActive }
        .collectAsState(initial = false)

    // The region change saves the region first and then replaces the state through update,
    // rebuilding it with withFavorites from the current summoners and the new region. The other
    // callbacks launch in viewModelScope, so the work is tied to the view model rather than to
    // this composition.
    PlayersSection(
        players = uiState.summoners,
        selectedRegion = uiState.selectedRegion,
        subscriptionActive = portalIsActive,
        menuOpen = menuOpen,
        onChangeRegion = {newRegion ->
            playerViewModel.savedRegionSetter.saveRegion(newRegion)
            playerViewModel.state.update { it.withFavorites(it.summoners, newRegion) }
        },
        removeFavoriteCallback = { summoner ->
            playerViewModel.viewModelScope.launch {
                // Removal runs as a suspend call in viewModelScope, so leaving the screen does not
                // cancel it partway.
                playerViewModel.removeFavoriteSummoner(summoner)
            }
        },
        summonerDetailsCallback = { summoner ->
            playerViewModel.viewModelScope.launch {
                playerViewModel.goToSummonerDetailsCoroutine(summoner)
            }
        },
        onClickTextField = { playerViewModel.viewModelScope.launch {playerViewModel.goToTorteTecCoroutine()} },
        menuCallback = { playerViewModel.viewModelScope.launch {playerViewModel.onMenuClickCoroutine()} },
        proCallback = { playerViewModel.viewModelScope.launch {playerViewModel.goToTacterProCoroutine()} }
    )
}

@Composable
fun EmptyFavorites() {
    // The same palette colour tints the star icon and styles the description text, so the two
    // always match.
    val color = AppColors.palette06
    // Tints the star icon with the description color
    val filter: ColorFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // BlendModeColorFilter needs API 29 (Q). Older devices fall back to PorterDuffColorFilter
        // with the same SRC_IN mode, which keeps the icon's shape and alpha and replaces its
        // colour.
        BlendModeColorFilter(color.toArgb(), BlendMode.SRC_IN)
    } else {
        PorterDuffColorFilter(color.toArgb(), PorterDuff.Mode.SRC_IN)
    }
    // The star and the message sit side by side in a padded row, with the illustration centred
    // underneath.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 52.dp)
                .padding(top = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PainterImage(
                painter = painterResource(R.drawable.ic_star),

                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(16.dp),
                colorFilter = filter.asComposeColorFilter()
            )

            Text(
                text = stringResource(R.string.Players_FavoritesEmptyDescription),
                textAlign = TextAlign.Center,
                style = TextStyles.secondary(color, 15.sp)
            )
        }
        PainterImage(
            painter = painterResource(R.drawable.img_braum),
            modifier = Modifier
                .size(128.dp)
        )
    }
}

/**
 * A tap anywhere on the card opens details. The star has its own inner clickable, which takes the
 * tap first, so tapping the star removes the favorite instead of opening details.
 */
@Composable
fun SummonerItem(
    player: LOLSummoner,
    removeFavoriteCallback: (LOLSummoner) -> Unit,
    summonerDetailsCallback: (LOLSummoner) -> Unit
) {

    val cardColor = AppColors.palette03
    val leagueColor = AppColors.palette06

    Card (
        modifier = Modifier
           .padding(8.dp)
           .clickable { summonerDetailsCallback(player) },
       shape = RoundedCornerShape(8.dp),
       backgroundColor = cardColor
    ) {

        Box(
            modifier = Modifier.padding(12.dp)
        ){
            // The star is aligned to the top-end corner inside the 12dp padded Box and overlaps
            // the centred column.
            PainterImage(
                painter = painterResource(R.drawable.ic_starselected),
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.TopEnd)
                    .clickable {
                        removeFavoriteCallback(player)
                    }

            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The profile icon loads from profileIconUrl through Coil. previewPlaceholder is
                // used only in IDE previews, and the image is clipped to a 40dp circle.
                PainterImage(
                    painter = rememberCoilPainter(
                        player.profileIconUrl,
                        previewPlaceholder = R.drawable.img_lux
                    ),
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .size(40.dp)
                        .clip(CircleShape)
                )

                Text(
                    text = player.name,
                    modifier = Modifier.padding(top = 8.dp),
                    style = TextStyles.regular(Color.White, 15.sp)
                )

                Row(
                    modifier = Modifier.padding(top = 4.dp, bottom = 6.dp)
                ) {
                    // primaryEntry can be null, as the safe calls below show. rankIconRes is
                    // called without a safe call, so it takes the nullable value itself.
                    val primaryEntry = player.leagues.primaryEntry()
                    PainterImage(
                        painter = painterResource(primaryEntry.rankIconRes()),
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .size(16.dp)
                    )
                    // When there is no entry, the literal "Unranked" is shown instead of a
                    // localized label.
                    Text(
                        text = primaryEntry?.rankLabel(LocalContext.current) ?: "Unranked",
                        style = TextStyles.regular(leagueColor, 12.sp)
                    )
                    // The tier suffix is appended after the rank label only when an entry exists.
                    if (primaryEntry != null) {
                        Text(
                            text = " (${primaryEntry.tier}",
                            style = TextStyles.regular(leagueColor, 12.sp)
                        )
                    }
                }
            }
        }

    }
}

@Composable
fun PlayersList(
    players: List<LOLSummoner>,
    removeFavoriteCallback: (LOLSummoner) -> Unit,
    summonerDetailsCallback: (LOLSummoner) -> Unit
) {
    // Fixed two columns: for example, five favorites fill three rows, with the last row holding
    // one card.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 16.dp)
    ) {
        // Cells are generated by index with no key, so removing a favorite shifts the later cards
        // into earlier slots.
        items(players.size) { index ->
            SummonerItem(
                players[index],
                summonerDetailsCallback = summonerDetailsCallback,
                removeFavoriteCallback = removeFavoriteCallback
            )
        }
    }
}

@Composable
fun PlayersContent(
    players: List<LOLSummoner>,
    selectedRegion: SummonerRegion,
    onChangeRegion: (SummonerRegion) -> Unit,
    removeFavoriteCallback: (LOLSummoner) -> Unit,
    summonerDetailsCallback: (LOLSummoner) -> Unit,
    onClickTextField: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background)
    ) {


        // onDismissed receives a focus flag, and only a true value calls onClickTextField, so
        // losing focus does nothing. remember keyed on onClickTextField keeps the same lambda
        // across recompositions until that callback changes.
        SummonerRegionField(
            selectedRegion,
            {},
            changeRegion = onChangeRegion,
            modifier = Modifier.padding(top = 16.dp),
            onDismissed = remember(onClickTextField) {
                { isFocused: Boolean ->
                    if (isFocused) {
                        onClickTextField()
                    }
                }
            }
        )

        Text(
            text = stringResource(R.string.Players_FavoritesTitle),
            modifier = Modifier.padding(start = 16.dp, top = 40.dp),
            style = TextStyles.regular(Color.White, 18.sp)
        )

        // An empty list shows the placeholder message. Otherwise the grid is shown, so the two
        // never appear together.
        if (players.isEmpty()) {
            EmptyFavorites()
        } else {
            PlayersList(players, removeFavoriteCallback, summonerDetailsCallback)
        }

    }

}

/**
 * Stateless wrapper that gets everything as parameters from LOLPlayersScreen and adds the top bar
 * around the content.
 */
@Composable
fun PlayersSection(
    players: List<LOLSummoner>,
    selectedRegion: SummonerRegion,
    onClickTextField: () -> Unit,
    onChangeRegion: (SummonerRegion) -> Unit,
    menuCallback: () -> Unit,
    removeFavoriteCallback: (LOLSummoner) -> Unit,
    summonerDetailsCallback: (LOLSummoner) -> Unit,
    menuOpen: Boolean,
    subscriptionActive: Boolean,
    proCallback: () -> Unit,
) {
    // The title is resolved here, in composable scope, and then handed to the top bar slot.
    val playersTitle = stringResource(R.string.PlayersSectionTitle)

    Scaffold(
        topBar = {
            TacterProTopBar(
                title = playersTitle,
                navigationIcon = { AnimatedMenuIcon(menuOpen, menuCallback) },
                isTacterPro = subscriptionActive,
                tacterProClick = remember(proCallback) { { proCallback() } }
            )
        }
    ) {
        // Arguments are positional and must follow the parameter order of PlayersContent. The
        // remove and details callbacks share the type (LOLSummoner) -> Unit, so swapping them
        // would still compile but invert the star and card actions.
        PlayersContent(
            players,
            selectedRegion,
            onChangeRegion,
            removeFavoriteCallback,
            summonerDetailsCallback,
            onClickTextField,
        )
    }
}
