/*
 * Emits one SummonerItem per summoner, each marked selected if it equals the selected one,
 * followed by one trailing add-summoner button.
 */
package app.home.screen

import androidx.compose.foundation.lazy.LazyListScope
import app.tft.TFTSummonerV2 as TftSummoner

fun LazyListScope.summonerListBuilder(
    summoners: List<TftSummoner>,
    selected: TftSummoner?,
    onSelect: (TftSummoner) -> Unit,
    onClick: (TftSummoner) -> Unit,
    onRetry: () -> Unit
) {
    items(summoners.size) {
        val summoner = summoners[it]
        // When selected is null, this is false for every row, so no row is marked.
        val isSelected = summoner == selected
        SummonerItem(summoner, isSelected, onSelect, onClick)
    }
    item {
        AddSummonerButton(onRetry)
    }
}
