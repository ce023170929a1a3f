/*
 * Lays out one ranked-queue card from a LOLLeagueSummary: the rank emblem on the left, and on the
 * right a column with the queue name, the rank with league points, and a line with win rate, wins
 * and losses. The emblem resource, queue-name string, rank text and win rate all come from
 * extension functions imported from app.lol.model, so the card itself only arranges and styles
 * them. SummonerLeagueRow lays the cards out horizontally, one per list entry, by index.
 */
package app.summoner.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.champion.view.PainterImage
import app.lol.model.LOLLeagueSummary
import app.lol.model.gameModeNameRes
import app.lol.model.rankIconRes
import app.lol.model.rankLabel
import app.lol.model.winRatePercent
import app.theme2.AppColors
import app.theme2.AppFonts

// Composables that draw one summoner league card and the horizontal row of such cards.

@Composable
fun SummonerLeagueCard(summonerLeague: LOLLeagueSummary) {
    val shape = RoundedCornerShape(8.dp)
    // Each card gets 8 dp of horizontal padding on both sides, so two neighbouring cards in the
    // row end up 16 dp apart.
    Card(
        modifier = Modifier.padding(horizontal = 8.dp),
        shape = shape,
        backgroundColor = AppColors.palette02
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Rank emblem, centred vertically in its own column
            Column(verticalArrangement = Arrangement.Center) {
                // The 8 dp padding on each side plus the 40 dp size makes the emblem column 56 dp
                // wide.
                PainterImage(
                    painterResource(summonerLeague.rankIconRes()),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .size(40.dp)
                )
            }
            Column {
                Text(
                    text = stringResource(summonerLeague.queue.gameModeNameRes()),
                    modifier = Modifier.padding(top = 8.dp),
                    style = TextStyle(
                        color = AppColors.palette06,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.fontFamily
                    )
                )
                // League points follow the rank label on the same line, so a leaguePoints of 75 is
                // drawn as " / 75" straight after the rank text.
                Row(modifier = Modifier.padding(top = 4.dp)) {
                    Text(
                        text = summonerLeague.rankLabel(LocalContext.current),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFonts.fontFamily
                        )
                    )
                    // The 12 dp end padding keeps the points text away from the card's right edge,
                    // and the losses text below uses the same value.
                    Text(
                        text = " / " + summonerLeague.leaguePoints,
                        modifier = Modifier.padding(end = 12.dp),
                        style = TextStyle(
                            color = AppColors.palette06,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFonts.fontFamily
                        )
                    )
                }
                Row(modifier = Modifier.padding(top = 4.dp, bottom = 8.dp)) {
                    // winRatePercent() is called twice, once for the text and once for the colour.
                    // Below 50 the text uses palette11; 50 and up uses palette13, so 49 draws in
                    // palette11 and 50 in palette13.
                    Text(
                        text = "${summonerLeague.winRatePercent()}%",
                        modifier = Modifier.padding(end = 4.dp),
                        style = TextStyle(
                            color = if (summonerLeague.winRatePercent() < 50)
                                AppColors.palette11
                            else AppColors.palette13,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFonts.fontFamily
                        )
                    )
                    // Builds the count with a trailing letter, so 12 wins reads "12W".
                    Text(
                        text = buildString {
                            append(summonerLeague.wins)
                            append('W')
                        },
                        modifier = Modifier.padding(end = 4.dp),
                        style = TextStyle(
                            color = AppColors.palette06,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFonts.fontFamily
                        )
                    )
                    // Same pattern for losses, so 9 losses reads "9L".
                    Text(
                        text = buildString {
                            append(summonerLeague.losses)
                            append('L')
                        },
                        modifier = Modifier.padding(end = 12.dp),
                        style = TextStyle(
                            color = AppColors.palette06,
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
 * The modifier is applied only to the LazyRow, while each card keeps its own fixed padding.
 */
@Composable
fun SummonerLeagueRow(
    summonerLeagues: List<LOLLeagueSummary>,
    modifier: Modifier = Modifier
) {
    LazyRow(
        modifier = modifier
    ) {
        // Items are created by count and each card reads its entry by index. An empty list
        // composes no cards and leaves the row empty.
        items(summonerLeagues.size) {
            SummonerLeagueCard(summonerLeagues[it])
        }
    }
}
