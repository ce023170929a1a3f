/*
 * Lays out a summoner's performance in Compose as a list of per-champion rows and a win/loss
 * summary. ChampionsPerformanceList gives each entry an icon and two text lines, colouring the KDA
 * value through colorForValue. PerformanceSummary turns the wins and losses counts into a
 * two-slice pie and prints a percentage from winRatePercentage over it. Both read only their
 * arguments and AppColors, and every label is bold at a fixed size of 12 sp or 15 sp.
 */
package app.summoner.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import app.champion.view.PainterImage
import app.piechart.PieChart
import app.piechart.PieChartData
import app.summoner.util.winRatePercentage
import app.ui.image.rememberUrlPainter as provideImage
import app.theme2.AppColors
import com.solvirex.tacter.tft.R
import lol.stats.LOLChampionPerformance as ChampionPerformance
import lol.stats.LOLSummonerDetailPerformance as SummonerDetailPerformance

// One row per champion: icon, then a column with the win/loss line and the KDA line.
@Composable
fun ChampionsPerformanceList(championsPerformance: List<ChampionPerformance>) {
    // A plain loop composes every entry at once, with nothing lazy about it. Each Row lands
    // straight in the caller's layout, so the caller decides how rows stack, and an empty list
    // emits nothing.
    for (champion in championsPerformance) {
        Row(
            modifier = Modifier.padding(top = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The painter comes from the championIcon URL, with img_lux passed as the placeholder.
            // The 36 dp box is clipped to a circle.
            PainterImage(
                provideImage(champion.championIcon, placeholder = R.drawable.img_lux),
                modifier = Modifier.size(36.dp).clip(CircleShape),
            )

            Column(
                modifier = Modifier.padding(start = 6.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row {
                    // winRate is used as a String exactly as given, with no formatting here. The
                    // counts follow it with 2 dp gaps, producing a line such as the rate then "7W"
                    // then "3L".
                    Text(
                        text = champion.winRate,
                        style = TextStyle(
                            fontWeight = FontWeight.Bold,
                            color = Color.White,
                            fontSize = TextUnit(12f, type = TextUnitType.Sp),
                        ),
                    )
                    Text(
                        "${champion.wins}W",
                        style = TextStyle(
                            fontWeight = FontWeight.Bold,
                            color = AppColors.palette06,
                            fontSize = TextUnit(12f, type = TextUnitType.Sp),
                        ),
                        modifier = Modifier.padding(start = 2.dp),
                    )
                    Text(
                        "${champion.losses}L",
                        style = TextStyle(
                            fontWeight = FontWeight.Bold,
                            color = AppColors.palette06,
                            fontSize = TextUnit(12f, type = TextUnitType.Sp),
                        ),
                        modifier = Modifier.padding(start = 2.dp),
                    )
                }

                Row {
                    // The string template prints avgKda using its own toString. That same value
                    // picks the colour through colorForValue, while the "KDA" label stays
                    // palette06.
                    Text(
                        "${champion.avgKda}",
                        style = TextStyle(
                            fontWeight = FontWeight.Bold,
                            color = colorForValue(champion.avgKda),
                            fontSize = TextUnit(12f, type = TextUnitType.Sp),
                        )
                    )
                    Text(
                        "KDA",
                        style = TextStyle(
                            fontWeight = FontWeight.Bold,
                            color = AppColors.palette06,
                            fontSize = TextUnit(12f, type = TextUnitType.Sp),
                        )
                    )
                }
            }
        }
    }

}

// Win/loss pie chart with the win rate in its centre, and the win/loss count below it.
@Composable
fun PerformanceSummary(performance: SummonerDetailPerformance, modifier: Modifier = Modifier) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center,
        ) {
            // The slices take the raw counts as their values, with wins listed before losses. For
            // example, 6 wins and 4 losses become slice values of 6f and 4f.
            val sliceWins = PieChartData.Slice(performance.wins.toFloat(), AppColors.winColor)
            val sliceLosses = PieChartData.Slice(performance.losses.toFloat(), AppColors.lossColor)
            PieChart(
                pieChartData = PieChartData(listOf(sliceWins, sliceLosses)),
                modifier = Modifier.size(64.dp),
            )
            // toInt truncates, so 66.7 is shown as "66%". The colour test uses the unrounded
            // value, so 50.0 or above gets winColor, while 49.9 shows "49%" in lossColor.
            Text(
                "${winRatePercentage(performance).toInt()}%",
                style = TextStyle(
                    fontWeight = FontWeight.Bold,
                    color = if (winRatePercentage(performance) >= 50.0) AppColors.winColor else AppColors.lossColor,
                    fontSize = TextUnit(15f, type = TextUnitType.Sp)
                )
            )
        }
        // align centres this line under the pie, overriding the column's Start alignment. With 6
        // wins and 4 losses it reads "6W 4L".
        Text(
            "${performance.wins}W ${performance.losses}L",
            modifier = Modifier.padding(top = 8.dp).align(Alignment.CenterHorizontally),
            style = TextStyle(
                fontWeight = FontWeight.Bold,
                color = Color.White,
                fontSize = TextUnit(12f, type = TextUnitType.Sp)
            )
        )
    }
}
