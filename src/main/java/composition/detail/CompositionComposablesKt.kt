/*
 * Provides Compose building blocks for a composition summary. ChampionImage and ItemIcon load
 * remote images through Coil with a crossfade. CompositionItemSection centers a section's content
 * in a wrapping row and places an optional subtitle below it. Champion images get a rounded clip
 * and a 2dp border in the cost color. Item icons are tinted images centered on a rounded tile.
 */
package composition.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.coil.rememberCoilPainter
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import app.tft.comp.Champion
import app.tft.comp.CompositionSection
import app.theme2.AppColors
import app.champion.view.PainterImage

@Composable
fun ChampionImage(
    champion: Champion,
    modifier: Modifier = Modifier,
) {
    // rememberCoilPainter keeps the painter across recompositions, so the image is not requested
    // again each time this recomposes.
    val painter = rememberCoilPainter(
        request = champion.imageURL,
        requestBuilder = { crossfade(true) },
    )
    // costColor is parsed with Android's parseColor, which accepts strings such as "#RRGGBB" and
    // throws IllegalArgumentException for a value it cannot parse.
    PainterImage(
        painter = painter,
        modifier = modifier
            .clip(RoundedCornerShape(4))
            .border(2.dp, Color(android.graphics.Color.parseColor(champion.costColor))),
    )
}

@Composable
fun ItemIcon(
    item: Champion.Item,
    modifier: Modifier = Modifier,
) {
    // The background and size are applied to a fresh Modifier, not to the given one.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .background(AppColors.iconBackground, RoundedCornerShape(4))
            .size(32.dp)
    ) {
        // The 24dp image is centered on the 32dp tile, which leaves a 4dp margin on every side.
        // The image is drawn in one tint color.
        PainterImage(
            painter = rememberCoilPainter(
                request = item.imageURL,
                requestBuilder = { crossfade(true) },
            ),
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppColors.iconTint),
        )
    }
}

@Composable
fun CompositionItemSection(
    section: CompositionSection.SummarySection,
) {
    // The same 16dp sets the gap between the row and the subtitle, and also the subtitle's side
    // padding.
    val spacing = 16.dp
    Column(
        modifier = Modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val itemSpacing = 8.dp
        // The 80dp side padding narrows the row, so fewer entries fit on a line before it wraps.
        // Every line, including the last, is centered, and entries keep an 8dp gap on both axes.
        FlowRow(
            modifier = Modifier.padding(horizontal = 80.dp),
            mainAxisAlignment = MainAxisAlignment.Center,
            mainAxisSpacing = itemSpacing,
            crossAxisAlignment = FlowCrossAxisAlignment.Center,
            crossAxisSpacing = itemSpacing,
            lastLineMainAxisAlignment = MainAxisAlignment.Center,
        ) {
            // Champions, then items, then traits, each in list order. Empty lists give an empty
            // row, but the column still applies its 16dp spacing.
            CompositionContentLambda(section)()
        }
        // The subtitle is copied into a local so the null check can smart-cast it. A null subtitle
        // adds nothing below the row.
        val subtitle = section.subtitle
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(horizontal = spacing),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                ),
            )
        }
    }
}
