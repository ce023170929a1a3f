/*
 * Lays out one row of cards by picking rows[index], so index must be below rows.size. Each card
 * gets equal weight with fill, so the cards in a short last row widen to share the full width.
 */
package app.champion.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.lol.model.LOLChampion

@Composable
fun DorraRio(
    rows: List<List<LOLChampion>>,
    viewModel: ChampionFilterViewModel,
    index: Int
) {
    Row(
        modifier = Modifier.Companion.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        val row = rows[index]
        row.forEach { champion ->
            ChampionCard(
                champion = champion,
                onChampionClick = ChampionSelectFunction(viewModel),
                modifier = Modifier.Companion.weight(1f, true)
            )
        }
    }
}
