/*
 * Builds two Compose pieces of a summoner details screen: a performance card and a tappable
 * match-filter chip. The card shows the game count, a nested summary beside the top champion's
 * icon and average KDA, and then one row for each role. The chip shows the selected mode name.
 * Tapping the chip opens the filter through a callback, and a cancel icon clears it through a
 * second callback.
 */
package app.summoner.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.champion.view.PainterImage
import app.theme2.AppColors
import com.solvirex.tacter.tft.R
import com.google.accompanist.coil.rememberCoilPainter
import lol.stats.SearchSelection
import lol.stats.SearchSelection.Match as MatchSelection
import lol.stats.LOLSummonerDetailPerformance as SummonerDetailPerformance
import app.lol.model.gameModeName
import style.textStyle

/**
 * Lays out a full-width card: the title first, then a row that splits into the nested summary and
 * a column of champion and role details.
 */
@Composable
fun PerformanceSummary(performance: SummonerDetailPerformance) {
    Column(
        modifier = Modifier
            .background(AppColors.cardBackground)
            .padding(bottom = 16.dp)
            .fillMaxWidth()
    ) {
        // The count is wins plus losses, so 12 wins and 8 losses give "20", which is passed as
        // text into the string resource's format argument.
        Text(
            text = stringResource(
                R.string.SummonerDetails_PerformanceGraphGames,
                (performance.wins + performance.losses).toString()
            ),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp),
            style = textStyle(Color.White, 15.sp)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
        ) {
            // With weights 1.5 and 3, the box takes one third of the leftover row width and the
            // column takes the other two thirds.
            Box(
                modifier = Modifier.weight(1.5f),
                contentAlignment = Alignment.Center
            ) {
                // This is a different overload that takes a Modifier, so the call does not recurse
                // into this composable.
                PerformanceSummary(performance, Modifier)
            }
            Column(
                modifier = Modifier
                    .padding(start = 21.dp)
                    .weight(3f)
            ) {
                Row {
                    // This needs at least one champion performance, because first() throws on an
                    // empty list. The Lux drawable only stands in for the icon in previews.
                    PainterImage(
                        rememberCoilPainter(
                            performance.championPerformances.first().championIcon,
                            previewPlaceholder = R.drawable.img_lux
                        ),
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                    )
                    kdaDisplay(
                        performance.avgKills,
                        performance.avgDeaths,
                        performance.avgAssists,
                        performance.avgKda,
                        Modifier.padding(start = 14.dp)
                    )
                }
                Spacer(Modifier.height(12.dp))
                // Draws one row for each role entry in list order; an empty list adds no rows
                // below the spacer.
                for (role in performance.rolePerformance) {
                    rolePerformance(role)
                }
            }
        }
    }
}

/**
 * Renders the filter as a clickable chip whose whole surface opens the filter picker for the
 * current selection.
 */
@Composable
fun showMatchFilter(
    matchFilter: MatchSelection,
    openMatchFilterCallback: (SearchSelection) -> Unit,
    removeMatchFilterCallback: (SearchSelection) -> Unit
) {
    Surface(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .height(40.dp)
            .clickable { openMatchFilterCallback(matchFilter) },
        shape = RoundedCornerShape(8.dp),
        color = AppColors.cardBackground
    ) {
        Row(
            modifier = Modifier.fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A filter without a mode covers all matches.
            val matchModeName: String = if (matchFilter.selected != null) {
                // The selected mode maps to its own string resource, which becomes the chip label.
                stringResource(matchFilter.selected.gameModeName)
            } else {
                stringResource(R.string.LOLSummonerDetails_MatchFilterAllMatches)
            }
            Text(
                text = matchModeName,
                modifier = Modifier.padding(start = 15.dp),
                style = textStyle(Color.White, 15.sp)
            )
            // The tinted down arrow marks the chip as a dropdown, whichever label it shows.
            PainterImage(
                painterResource(R.drawable.ic_arrow_down),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .size(8.dp),
                colorFilter = ColorFilter.tint(AppColors.iconTint)
            )
            // The cancel icon appears only when a mode is selected, since "all matches" has
            // nothing to clear. Its own clickable is the inner one, so a tap on it calls the
            // remove callback rather than the chip's open callback.
            if (matchFilter.selected != null) {
                PainterImage(
                    painterResource(R.drawable.ic_cancel),
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(16.dp)
                        .clickable { removeMatchFilterCallback(matchFilter) }
                )
            }
        }
    }
}
