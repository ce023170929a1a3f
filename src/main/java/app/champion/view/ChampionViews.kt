/*
 * Draws a row of fixed-size slots for a team composition, each 36 by 60 dp with 1dp end padding.
 * championRow decides how many slots hold champion cards, how many are padded with empty outlined
 * boxes, and whether a final slot shows a "+N" count of the champions left out. Inside a slot,
 * stars sit at the top, the 36dp portrait or outline starts 10dp down, and item icons start 48dp
 * down, so portraits and empty boxes line up.
 */
package app.champion.view

import app.champion.view.PainterImage as Image
import androidx.compose.foundation.border
import app.ui.util.parseColorOrDefault
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppColors
import app.theme2.AppFonts
import coil.compose.rememberImagePainter
import com.solvirex.tacter.tft.model.CompositionChampion

@Composable
fun overflowBadge(count: Int) {
    Column(
        modifier = Modifier.size(36.dp, 60.dp).padding(end = 1.dp)
    ) {
        // The 10dp top offset matches the portrait in championCard, so this outline lines up with
        // neighbouring cards.
        Column(
            modifier = Modifier.padding(top = 10.dp).size(36.dp, 36.dp)
                .border(2.dp, AppColors.slotOutline, RoundedCornerShape(8.dp)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An empty slot is drawn when there is nothing to count.
            if (count > 0) {
                Text(
                    text = "+${count}",
                    style = TextStyle(
                        color = AppColors.slotOutline,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W800,
                        fontFamily = AppFonts.fontFamily
                    )
                )
            }
        }
    }
}

@Composable
fun championCard(champion: CompositionChampion) {
    Box(
        modifier = Modifier.size(36.dp, 60.dp).padding(end = 1.dp)
    ) {
        // Stars appear only from level 2, so a level 1 champion leaves the top 10dp blank.
        if (champion.level > 1) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // One 8dp star is drawn per level, so level 3 draws three; level 2 uses
                // twoStarTint and every higher level uses starTint.
                for (star in 0 until champion.level) {
                    Image(
                        painter = painterResource(com.solvirex.tacter.tft.R.drawable.ic_star),
                        modifier = Modifier.size(8.dp),
                        colorFilter = ColorFilter.tint(
                            if (champion.level == 2) AppColors.twoStarTint else AppColors.starTint
                        ),
                    )
                }
            }
        }
        // The clip comes before the rectangular border, so the border is cut to the 8dp rounded
        // corners; its colour is parsed from the champion's costColor string.
        Image(
            painter = rememberImagePainter(champion.imageURL),
            modifier = Modifier.padding(top = 10.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(2.dp, Color(String.parseColorOrDefault(champion.costColor)), RectangleShape)
                .size(36.dp)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            for (item in champion.items) {
                // Item icons start 48dp down, so they fill the bottom 12dp of the slot, just below
                // the portrait, which ends at 46dp.
                Image(
                    painter = rememberImagePainter(item.iconRef),
                    modifier = Modifier.padding(top = 48.dp).size(12.dp)
                )
            }
        }
    }
}

@Composable
fun championRow(
    champions: List<CompositionChampion>,
    maxCount: Int,
    modifier: Modifier = Modifier,
) {
    // maxCount must be at least 1 when champions is non-empty, because take throws on a negative
    // count.
    Row(
        modifier = modifier
    ) {
        // With more champions than slots, the last slot is kept for the overflow badge.
        val displayed =
            if (champions.size > maxCount) champions.take(maxCount - 1) else champions
        for (champion in displayed) {
            championCard(
                champion = champion,
            )
        }
        // For example, 5 champions with maxCount 3 give 2 cards, no padding because 3 - 5 is
        // negative, and a "+3" badge, 3 slots in all. With 2 champions and maxCount 4, the row has
        // 2 cards and 2 empty slots.
        val placeholdersNeeded = maxCount - champions.size
        if (placeholdersNeeded > 0) {
            for (i in 0 until placeholdersNeeded) {
                overflowBadge(count = 0)
            }
        }
        // extra is positive only when the list was cut, and then it equals champions.size -
        // (maxCount - 1).
        val extra = champions.size - displayed.size
        if (extra > 0) {
            overflowBadge(count = extra)
        }
    }
}
