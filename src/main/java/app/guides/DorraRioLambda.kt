/*
 * Draws one cell of a lazy grid of champions. A cell whose index falls within the first maxCount
 * champions gets a ChampionCard. A cell past those can instead show a bordered "+N" badge counting
 * the champions that got no card.
 */
package app.guides

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppColors
import com.solvirex.tacter.tft.model.CompositionChampion
import typography.TextStyles

class DorraRioLambda(
    val champions: List<CompositionChampion>,
    val maxCount: Int
) {
    /**
     * Either a card or a badge is drawn for each index, or nothing at all.
     */
    @Composable
    operator fun invoke(items: LazyGridItemScope, index: Int) {

        // take(maxCount) caps the cards, so with maxCount 7, index 7 yields null even when an
        // eighth champion exists. getOrNull also returns null for any index past the list instead
        // of throwing.
        val championItem = champions.take(maxCount).getOrNull(index)

        // The badge depends on champions.size > 8, not on a comparison with maxCount. So with 8 or
        // fewer champions, an index past the cards draws nothing, and with 9 or more, every such
        // index draws a badge.
        if (championItem != null) {
            ChampionCard(championItem, Modifier.padding(top = 8.dp))
        } else if (champions.size > 8) {
            // Extra slot showing how many champions are not listed
            Box(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .height(60.dp)
                    .padding(top = 10.dp, bottom = 14.dp)
                    .border(
                        width = 2.dp,
                        color = AppColors.palette04,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .width(36.dp)
            ) {
                // The count is of the champions without a card, so 11 champions and 7 cards show
                // "+4". After the inner padding the bordered area is 60 - 10 - 14 = 36dp tall by
                // 36dp wide.
                Text(
                    text = "+" + (champions.size - maxCount),
                    modifier = Modifier.align(Alignment.Center),
                    style = TextStyles.createBoldFontStyle(AppColors.palette04, 15.sp)
                )
            }
        }

    }
}
