/*
 * Builds a composable that shows a summary's champions, then items, then traits, and skips any
 * list that is null.
 */
package composition.detail

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.champion.view.PainterImage
import app.tft.comp.Champion
import app.tft.comp.CompositionSection
import com.google.accompanist.coil.rememberCoilPainter

fun CompositionContentLambda(header: CompositionSection.SummarySection): @Composable () -> Unit = {
    header.summary.champions?.forEach {
        ChampionImage(it, Modifier.size(32.dp))
    }
    header.summary.items?.forEach {
        // Item images load through Coil with CoilPainterInitializer, so they appear without
        // crossfade, clipped to 4dp rounded corners.
        PainterImage(rememberCoilPainter(it.imageURL, requestBuilder = CoilPainterInitializer),
                modifier = Modifier.clip(RoundedCornerShape(4.dp)).size(32.dp))
    }
    header.summary.traits?.forEach {
        // Each trait is rewrapped as a Champion.Item, with null for the last two fields, so it
        // renders through ItemIcon.
        ItemIcon(Champion.Item(it.id, it.pk, it.name, it.imageURL, null, null))
    }
}
