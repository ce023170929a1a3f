/*
 * Builds the pieces of a match details screen in Compose: each team's ban icons, a gold comparison
 * between the two teams, and the screen scaffold that renders whatever the view model's state
 * holds. showMatchDetails wraps the body in a top bar with back and pro actions, then picks the
 * body from the state: drawMatchHistory for Content, a divider for Loading and nothing for any
 * other state. showBans and showGoldComparison take plain values and share no state.
 */
package app.ui.match

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lol.model.Summoner
import app.champion.view.TacterProTopBar
import app.champion.view.PainterImage
import app.champion.view.ColoredDivider
import app.theme2.AppColors
import com.solvirex.tacter.tft.R
import com.google.accompanist.coil.rememberCoilPainter

/**
 * Draws a team's bans as five 16dp circular slots, mirrored for the blue side so that both teams'
 * rows can face each other.
 */
@Composable
fun showBans(
    bans: List<String>,
    isBlue: Boolean,
    modifier: Modifier = Modifier
) {
    // Always five slots; a slot without a ban stays null
    val adjustedList = buildList<String?> {
        // Inserting at index, which equals the list's current size, appends, and any bans past the
        // fifth are dropped; for example, ["a","b"] becomes [a, b, null, null, null].
        repeat(5) { index ->
            this.add(
                index = index,
                element = bans.getOrNull(index = index)
            )
        }
    }.run {
        // For blue, that example becomes [null, null, null, a, b], so the filled slots end up on
        // the inner side when the row is start-aligned.
        if (isBlue) {
            reversed()
        } else {
            this
        }
    }

    // The ring color marks the side; both icons and empty slots use it.
    val color = if (isBlue) {
        AppColors.palette01Color
    } else {
        AppColors.palette02Color
    }

    // The 3dp gap goes on the side facing the centre: end for blue, start for red.
    val paddingValues = if (isBlue) {
        PaddingValues(end = 3.dp)
    } else {
        PaddingValues(start = 3.dp)
    }

    val arrangement = if (isBlue) {
        Arrangement.Start
    } else {
        Arrangement.End
    }

    Row(
        modifier = modifier,
        horizontalArrangement = arrangement
    ) {
        adjustedList.forEach { banImgURL ->
            if (banImgURL != null) {
                // Each ban URL gets its own remembered painter, and the placeholder drawable is
                // shown only in a Compose preview.
                val painter = rememberCoilPainter(
                    request = banImgURL,
                    previewPlaceholder = R.drawable.img_lux
                )
                PainterImage(
                    painter,
                    modifier = Modifier
                        .padding(paddingValues)
                        .size(16.dp)
                        .border(1.dp, color, CircleShape)
                        .clip(CircleShape)
                )
            } else {
                // An empty slot keeps the same padding, size and border as an icon, so the row
                // always has five equal slots.
                Box(
                    modifier = Modifier
                        .padding(paddingValues)
                        .size(16.dp)
                        .background(Color.Red)
                        .border(1.dp, color, CircleShape)
                        .clip(CircleShape)
                )
            }
        }
    }
}

/**
 * Shows both teams' gold as "<value>K" with a tinted gold icon between them, blue on the left and
 * red on the right.
 */
@Composable
fun showGoldComparison(
    blueGold: Double,
    redGold: Double,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        // The delta goes above the amounts and receives the same two values in blue-then-red
        // order.
        drawScoreDelta(blueGold, redGold)
        Row(
            modifier = Modifier.padding(top = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Double is printed through Kotlin's toString, so 15.0 shows as "15.0K" and 15.25
            // as "15.25K".
            Text(
                text = "${blueGold}K",
                style = TextStyle(color = Color.Gray, fontSize = 15.sp)
            )
            PainterImage(
                painterResource(R.drawable.ic_gold),
                modifier = Modifier.padding(horizontal = 8.dp),
                colorFilter = ColorFilter.tint(AppColors.gold)
            )
            Text(
                text = "${redGold}K",
                style = TextStyle(color = Color.Gray, fontSize = 15.sp)
            )
        }
    }
}

/**
 * Screen entry point: the top bar handles back and pro taps, and the body depends on the state's
 * subtype.
 */
@Composable
fun showMatchDetails(
    state: LolMatchDetailsViewModel.MatchDetailsState,
    isPro: Boolean,
    proCallback: () -> Unit,
    navigateUpCallback: () -> Unit,
    callback: (Summoner) -> Unit
) {
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background),
        topBar = {
            TacterProTopBar(
                title = "Match Details",
                navigationIcon = {
                    IconButton(onClick = navigateUpCallback) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                isTacterPro = isPro,
                tacterProClick = proCallback
            )
        },
        content = {
            when (state) {
                is LolMatchDetailsViewModel.MatchDetailsState.Content -> {
                    // The summoner callback is handed through unchanged, so taps inside the match
                    // history reach the caller.
                    drawMatchHistory(
                        state.header,
                        state.matchPerformance,
                        state.matchUps,
                        callback
                    )
                }
                is LolMatchDetailsViewModel.MatchDetailsState.Loading -> {
                    // While loading, only a divider is shown; any state other than Content or
                    // Loading leaves the body empty.
                    ColoredDivider()
                }
                else -> { }
            }
        }
    )
}
