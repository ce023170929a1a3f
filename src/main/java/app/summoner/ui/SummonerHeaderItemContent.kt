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
import app.summoner.model.RankEntry
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.lol.model.QueueType
import app.champion.view.PainterImage
import filters.MatchFilter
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
    // Throws if the profile is null. The list adds this item only when a profile is present.
    val profile = state.header.profile!!
    Column {
        Row(verticalAlignment = Alignment.k) {
            PainterImage(
                rememberRemotePainter(profile.iconUrl, placeholder = R.drawable.img_neeko_excited),
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .size(32.dp)
                    .clip(CircleShape)
            )
            Text(profile.name, style = headerTextStyle(Color.e, 24.sp))
            SummonerLevel(profile.level, Modifier.padding(start = 16.dp))
            // The dropdown arrow appears only when a handler is given. The adapter is remembered
            // per handler.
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
        // A missing subtitle still renders as an empty Text, so the caption row keeps its place.
        Text(
            profile.subtitle ?: "",
            modifier = Modifier.padding(start = 16.dp, top = 4.dp),
            style = captionTextStyle(AppColors.secondaryText, 12.sp)
        )

        val rankedEntries = profile.rankedEntries
        // filter keeps the source order within each queue group.
        val soloEntries = rankedEntries.filter { it.queue == QueueType.SOLOQ }
        val flexEntries = rankedEntries.filter { it.queue == QueueType.FLEX }
        // Queues other than solo and flex keep their original relative order and go after both.
        val otherEntries = rankedEntries.filter { it.queue != QueueType.SOLOQ && it.queue != QueueType.FLEX }

        // Solo and flex always come first, as unranked placeholders when missing.
        val entries = ArrayList<RankEntry>()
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
        // For example, input [other, flex] becomes [unranked solo, flex, other].
        entries.addAll(otherEntries)
        RankedEntries(entries, Modifier.padding(top = 12.dp, bottom = 16.dp))

        Divider(color = AppColors.divider, thickness = 1.dp)
        // Filter values come from the match history state. Selecting or clearing a filter is
        // passed up to the caller.
        MatchFilters(
            state.matchHistory.queueFilter,
            state.matchHistory.championFilter,
            state.matchHistory.roleFilter,
            onFilterSelected,
            onFilterCleared,
            Modifier.padding(top = 16.dp)
        )
        Divider(Modifier.padding(top = 16.dp), color = AppColors.divider, thickness = 1.dp)
        // No summary is drawn when it has no entries. One entry uses the single layout, and two or
        // more use the list.
        if (state.matchHistory.summary.entries.isNotEmpty()) {
            if (state.matchHistory.summary.entries.size == 1) {
                SingleSummary(state.matchHistory.summary)
            } else {
                SummaryList(state.matchHistory.summary)
            }
        }
        Divider(color = AppColors.divider, thickness = 1.dp)
    }
}
