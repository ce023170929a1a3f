/*
 * Draws a horizontally scrolling strip of rank cards, one for each TftRankInfo in the given list.
 * showLeagueList walks the list by index inside a LazyRow and passes each entry to showLeagueCard.
 * showLeagueCard sets a rank icon beside a text column holding the title, the tier with league
 * points, and wins, losses and win rate. Neither function keeps any state of its own, so the cards
 * redraw only from the list they receive.
 */
package app.league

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.champion.view.PainterImage
import app.summoner.models.TftRankInfo
import app.theme2.AppColors
import app.theme2.AppFonts

@Composable
fun showLeagueList(summonerLeagues: List<TftRankInfo>) {

    LazyRow {

        // An empty list gives an empty row. LazyRow composes only the items near the visible area,
        // so each card is built from summonerLeagues[index] when it scrolls into view.
        items(summonerLeagues.size) { index ->

            showLeagueCard(summonerLeagues[index])

        }

    }

}

@Composable
fun showLeagueCard(summonerLeague: TftRankInfo) {

    // This one value sets both the corner radius and the outer horizontal margin, so changing it
    // changes both.
    val cardPadding = 8.dp
    val cardColor = AppColors.palette02
    val cardShape = RoundedCornerShape(cardPadding)



    // The padding sits in the Card's own modifier, so it acts as an outer margin. Neighbouring
    // cards end up 16dp apart (8 + 8), with 8dp at each end of the row.
    Card(
        modifier = Modifier.padding(
            horizontal = cardPadding
        ),
        shape = cardShape,
        backgroundColor = cardColor
    ) {

        // Vertical centering keeps the 40dp icon level with the middle of the taller text column.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {

            Column(
                verticalArrangement = Arrangement.Center
            ) {

                // rankIcon is handed straight to painterResource, so it must be a drawable
                // resource id. The icon takes 40dp plus 8dp on each side, 56dp in all.
                PainterImage(
                    painter = painterResource(summonerLeague.rankIcon),
                    modifier = Modifier.padding(
                        horizontal = 8.dp
                    )
                        .size(40.dp)
                )

            }

            Column {

                Text(
                    text = summonerLeague.title,
                    modifier = Modifier.padding(
                        top = 8.dp
                    ),
                    style = TextStyle(
                        color = AppColors.palette06,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.fontFamily
                    )
                )

                // The tier and points sit on one line: the tier in white, the points in the muted
                // palette colour.
                Row(
                    modifier = Modifier.padding(
                        top = 4.dp
                    )
                ) {

                    Text(
                        text = summonerLeague.rankTier,
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFonts.fontFamily
                        )
                    )

                    // The points are joined by string concatenation, so a leaguePoints of 75
                    // renders " / 75" right after the tier. The 12dp end padding gives the card
                    // its right inner margin.
                    Text(
                        text = " / " + summonerLeague.leaguePoints,
                        modifier = Modifier.padding(
                            end = 12.dp
                        ),
                        style = TextStyle(
                            color = AppColors.palette06,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFonts.fontFamily
                        )
                    )

                }

                // The 8dp bottom padding matches the title's 8dp top padding, so the text column
                // has equal vertical insets inside the card.
                Row(
                    modifier = Modifier.padding(
                        top = 4.dp,
                        bottom = 8.dp
                    )
                ) {

                    // wins, losses and winRate are shown exactly as given, so any formatting must
                    // happen before they reach this card. Only wins is white. Each value is
                    // followed by a 4dp gap, and the last one ends with the same 12dp margin as
                    // the row above.
                    Text(
                        text = summonerLeague.wins,
                        modifier = Modifier.padding(
                            end = 4.dp
                        ),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFonts.fontFamily
                        )
                    )

                    Text(
                        text = summonerLeague.losses,
                        modifier = Modifier.padding(
                            end = 4.dp
                        ),
                        style = TextStyle(
                            color = AppColors.palette06,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFonts.fontFamily
                        )
                    )

                    Text(
                        text = summonerLeague.winRate,
                        modifier = Modifier.padding(
                            end = 12.dp
                        ),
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
