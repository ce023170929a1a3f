/*
 * Renders a summoner's performance summary as one row on the surface background, split into two
 * weighted columns. The wider left column shows the total game count, a graph, the
 * kill/death/assist line with its KDA ratio, and one row per champion with win rate and win/loss
 * counts. The right column passes the breakdown to PerformanceBreakdown. Every value is read from
 * the single SummonerPerformance argument, so the composable holds no state of its own.
 */
package summoner.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import champions.ChampionImages
import com.solvirex.tacter.tft.R
import app.champion.view.PainterImage
import model.SummonerPerformance
import styles.TextStyles
import app.theme2.AppColors

/**
 * Every text and image here comes from performance or from string and drawable resources.
 */
@Composable
fun PerformanceOverview(performance: SummonerPerformance) {
    Row(
        modifier = Modifier.background(AppColors.surface)
    ) {
        // Weight 3f against the right column's 2f splits the row's width 3:2, so this column gets
        // three fifths, for example 300dp of a 500dp row.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .weight(3f)
        ) {
            // The game count is losses plus wins, passed to the string resource as text, so 7 wins
            // and 3 losses display 10.
            Text(
                text = stringResource(
                    R.string.SummonerDetails_PerformanceGraphGames,
                    (performance.losses + performance.wins).toString()
                ),
                style = TextStyles.primary(x0.q_2.e, 15.sp)
            )
            // The graph sits to the left of the stats column inside this inner row.
            Row(
                modifier = Modifier.padding(top = 12.dp, bottom = 16.dp)
            ) {
                PerformanceGraph(performance)
                Column(
                    modifier = Modifier.padding(start = 23.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Kills / deaths / assists
                    Row {
                        Text(
                            text = performance.kills.toString(),
                            style = TextStyles.primary(x0.q_2.e, 15.sp)
                        )
                        // The separators use the muted secondary style, and among the three
                        // numbers only deaths use the negative color.
                        Text(
                            text = "/",
                            modifier = Modifier.padding(horizontal = 2.dp),
                            style = TextStyles.secondary(AppColors.muted, 15.sp)
                        )
                        Text(
                            text = performance.deaths.toString(),
                            style = TextStyles.primary(AppColors.negative, 15.sp)
                        )
                        Text(
                            text = "/",
                            modifier = Modifier.padding(horizontal = 2.dp),
                            style = TextStyles.secondary(AppColors.muted, 15.sp)
                        )
                        Text(
                            text = performance.assists.toString(),
                            style = TextStyles.primary(x0.q_2.e, 15.sp)
                        )
                    }
                    // The KDA value is interpolated as it is, so its formatting depends on the
                    // type of kda, and its color is chosen by kdaColor.
                    Text(
                        text = "${performance.kda} KDA",
                        style = TextStyles.primary(kdaColor(performance.kda), 12.sp)
                    )
                    // A fixed 14dp gap separates the KDA block from the champion list.
                    Spacer(modifier = Modifier.height(14.dp))
                    // There is one row per champion in list order, and an empty list leaves
                    // nothing below the spacer.
                    for (champion in performance.champions) {
                        Row(
                            modifier = Modifier.padding(vertical = 2.dp)
                        ) {
                            // The icon drawable is looked up by championId and drawn at 16dp.
                            PainterImage(
                                painterResource(ChampionImages.drawableFor(champion.championId)),
                                modifier = Modifier.size(16.dp)
                            )
                            // Win rates below 50% are shown in the negative color
                            Text(
                                text = champion.winRateText(),
                                modifier = Modifier.padding(start = 4.dp),
                                style = TextStyles.primary(
                                    if (champion.winRate() < 50) AppColors.negative else AppColors.positive,
                                    12.sp
                                )
                            )
                            // Wins and losses are shown as suffixed counts, so 5 wins and 3 losses
                            // read "5W" and "3L".
                            Text(
                                text = "${champion.wins}W",
                                modifier = Modifier.padding(start = 2.dp),
                                style = TextStyles.primary(AppColors.muted, 12.sp)
                            )
                            Text(
                                text = "${champion.losses}L",
                                modifier = Modifier.padding(start = 2.dp),
                                style = TextStyles.primary(AppColors.muted, 12.sp)
                            )
                        }
                    }
                }
            }
        }
        // The narrower right column gets the remaining two fifths, with less top padding than the
        // left column.
        Column(
            modifier = Modifier
                .padding(top = 4.dp, bottom = 16.dp)
                .weight(2f)
        ) {
            // Only the breakdown part of performance is handed to PerformanceBreakdown.
            PerformanceBreakdown(performance.breakdown)
        }
    }
}
