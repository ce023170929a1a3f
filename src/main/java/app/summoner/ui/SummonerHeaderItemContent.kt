/*
 * Renders the summoner profile header: icon, name, level and an optional dropdown arrow in one
 * row, the region beneath, then ranked entries, the match filters and a performance summary,
 * separated by dividers. The ranked entries are regrouped so solo queue comes first, flex second
 * and every other queue afterwards in their original order. Filter state is read from
 * matchListState, and user choices go back out through onFilterSelected and onFilterCleared.
 */
package app.summoner.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lol.model.LOLLeagueSummary as RankEntry
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.lol.model.RankedQueue as QueueType
import app.champion.view.PainterImage
import lol.stats.SearchSelection as MatchFilter
import imageloading.rememberRemotePainter
import ranking.unrankedEntry
import app.theme2.AppColors
import typography.captionTextStyle
import typography.headerTextStyle

@Composable
internal fun LazyItemScope.SummonerHeaderItemContent(
    state: SummonerDetailsViewModel.State.Content,
    onFilterSelected: (MatchFilter) -> Unit,
    onFilterCleared: (MatchFilter) -> Unit,
    onArrowClick: (() -> Unit)?
) {
    // Throws if the profile is null; SummonerDetailsLazyContent adds this item only when it is
    // present.
    val profile = state.summoner.summoner!!
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon loads from profileIconUrl with a bundled drawable passed as placeholder,
            // and is clipped to a 32dp circle.
            PainterImage(
                rememberRemotePainter(profile.profileIconUrl, placeholder = R.drawable.img_neeko_excited),
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .size(32.dp)
                    .clip(CircleShape)
            )
            Text(profile.name, style = headerTextStyle(Color.White, 24.sp))
            SummonerLevel(profile.level, Modifier.padding(start = 16.dp))
            // The arrow appears only when a callback is given; remember keyed on it keeps the same
            // adapter across recompositions until the callback changes.
            if (onArrowClick != null) {
                PainterImage(
                    painterResource(R.drawable.ic_arrow_down),
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(12.dp, 7.dp)
                        .clickable(onClick = remember(onArrowClick) { ArrowActionAdapter(onArrowClick) }),
                    colorFilter = ColorFilter.tint(AppColors.secondaryText)
                )
            }
        }
        // The summoner's region as the caption under the name.
        Text(
            profile.region.label,
            modifier = Modifier.padding(start = 16.dp, top = 4.dp),
            style = captionTextStyle(AppColors.secondaryText, 12.sp)
        )

        val rankedEntries = profile.leagues
        // The three filters use complementary conditions, so each league entry lands in exactly
        // one list and keeps its relative order.
        val soloEntries = rankedEntries.filter { it.queue == QueueType.SOLOQ }
        val flexEntries = rankedEntries.filter { it.queue == QueueType.FLEX }
        val otherEntries = rankedEntries.filter { it.queue != QueueType.SOLOQ && it.queue != QueueType.FLEX }

        // Solo and flex always come first, as unranked placeholders when missing.
        val entries = ArrayList<RankEntry>()
        // Example: leagues [flex F, other X] leaves soloEntries empty, so entries becomes
        // [unranked SOLOQ, F, X]; two solo entries would both be added.
        if (soloEntries.isNotEmpty()) {
            entries.addAll(soloEntries)
        } else {
            entries.add(unrankedEntry(QueueType.SOLOQ))
        }
        if (flexEntries.isNotEmpty()) {
            entries.addAll(flexEntries)
        } else {
            entries.add(unrankedEntry(QueueType.FLEX))
        }
        entries.addAll(otherEntries)
        SummonerLeagueRow(entries, Modifier.padding(top = 12.dp, bottom = 16.dp))

        Divider(color = AppColors.divider, thickness = 1.dp)
        filterRow(
            state.matchListState.champFilter,
            state.matchListState.matchFilter,
            state.matchListState.roleFilter,
            onFilterSelected,
            onFilterCleared,
            Modifier.padding(top = 16.dp)
        )
        Divider(Modifier.padding(top = 16.dp), color = AppColors.divider, thickness = 1.dp)
        // No performances draws nothing here, one champion shows the full PerformanceSummary, and
        // two or more show the per-champion list.
        if (state.matchListState.performance.championPerformances.isNotEmpty()) {
            if (state.matchListState.performance.championPerformances.size == 1) {
                PerformanceSummary(state.matchListState.performance)
            } else {
                ChampionsPerformanceList(state.matchListState.performance.championPerformances)
            }
        }
        // With no performances, this divider directly follows the one under the filters.
        Divider(color = AppColors.divider, thickness = 1.dp)
    }
}
